/*
 * Value class for a transition's fade, size-change and scale specs, a hold flag and an effects
 * map, with equals, hashCode and toString over all five fields. The bitmask constructor fills in
 * defaults for the parts it leaves out.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TransitionData {
    public final FadeSpec fade;
    public final ChangeSizeSpec changeSize;
    public final ScaleSpec scale;
    public final boolean hold;
    public final Map effectsMap;
    public TransitionData(FadeSpec fade, ChangeSizeSpec changeSize, ScaleSpec scale, boolean hold, Map effectsMap) {
        this.fade = fade;
        this.changeSize = changeSize;
        this.scale = scale;
        this.hold = hold;
        this.effectsMap = effectsMap;
    }

    /**
     * Bit 1 nulls fade, bit 4 nulls changeSize, bit 8 nulls scale, bit 32 makes hold false (hold
     * is true when it is clear), and bit 64 replaces the map with EmptyDefault.INSTANCE. Bits 2
     * and 16 are not read. Example: i = 96 keeps the three specs, sets hold to false and uses the
     * empty default map.
     */
    public TransitionData(FadeSpec fade, ChangeSizeSpec changeSize, ScaleSpec scale, LinkedHashMap map, int i) {
        this((i & 1) != 0 ? null : fade, (i & 4) != 0 ? null : changeSize, (i & 8) != 0 ? null : scale, (i & 32) == 0, (i & 64) != 0 ? EmptyDefault.INSTANCE : map);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TransitionData)) return false;
        TransitionData transitionData = (TransitionData) obj;
        if (!Checks.equal(this.fade, transitionData.fade)) return false;
        if (!Checks.equal(this.changeSize, transitionData.changeSize)) return false;
        if (!Checks.equal(this.scale, transitionData.scale)) return false;
        if (this.hold != transitionData.hold) return false;
        return Checks.equal(this.effectsMap, transitionData.effectsMap);
    }

    @Override
    public final int hashCode() {
        FadeSpec fadeSpec = this.fade;
        // 961 is 31 squared, so fade's hash is shifted two positions in the polynomial, and
        // scale's hash is shifted the same way before hold is combined in.
        int i = (fadeSpec == null ? 0 : fadeSpec.hashCode()) * 961;
        ChangeSizeSpec changeSizeSpec = this.changeSize;
        int i2 = (i + (changeSizeSpec == null ? 0 : changeSizeSpec.hashCode())) * 31;
        ScaleSpec scaleSpec = this.scale;
        return this.effectsMap.hashCode() + SdkUtil.combineBooleanHash(((i2 + (scaleSpec != null ? scaleSpec.hashCode() : 0)) * 961), 31, this.hold);
    }

    @Override
    public final String toString() {
        // slide and veil are printed as a fixed null because the class holds no such fields.
        return "TransitionData(fade=" + this.fade + ", slide=null, changeSize=" + this.changeSize + ", scale=" + this.scale + ", veil=null, hold=" + this.hold + ", effectsMap=" + this.effectsMap + ")";
    }
}
