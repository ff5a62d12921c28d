/*
 * Immutable serializable record of six fields: id, two dates, status, an optional friendly name
 * and a factor type. It is compared, hashed and printed field by field, and its constructor takes
 * a presence mask from deserialization.
 */
package unnamed;

@SerialType
public final class UserMfaFactor {
    public static final UserMfaFactorCompanion Companion = new UserMfaFactorCompanion();
    public final String id;
    public final DateValue createdAt;
    public final DateValue updatedAt;
    public final String status;
    public final String friendlyName;
    public final String factorType;

    public UserMfaFactor(int mask, String id, DateValue createdAt, DateValue updatedAt, String status, String friendlyName, String factorType) {
        // The mask has one bit per field in declaration order. 47 covers bits 0, 1, 2, 3 and 5, so
        // id, createdAt, updatedAt, status and factorType are required, and a mask missing any of
        // them goes to throwMissingFields. Only friendlyName, bit value 16, may be absent, and
        // then it is set to null whatever was passed.
        if (47 != (mask & 47)) {
            SupportUtils.throwMissingFields(mask, 47, UserMfaFactorSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.status = status;
        if ((mask & 16) == 0) {
            this.friendlyName = null;
        } else {
            this.friendlyName = friendlyName;
        }
        this.factorType = factorType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserMfaFactor)) {
            return false;
        }
        UserMfaFactor userMfaFactor = (UserMfaFactor) other;
        if (!Checks.areEqual(this.id, userMfaFactor.id)) {
            return false;
        }
        if (!Checks.areEqual(this.createdAt, userMfaFactor.createdAt)) {
            return false;
        }
        if (!Checks.areEqual(this.updatedAt, userMfaFactor.updatedAt)) {
            return false;
        }
        if (!Checks.areEqual(this.status, userMfaFactor.status)) {
            return false;
        }
        if (!Checks.areEqual(this.friendlyName, userMfaFactor.friendlyName)) {
            return false;
        }
        return Checks.areEqual(this.factorType, userMfaFactor.factorType);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 before adding the next field. The dates
        // contribute the hash of their value, the status goes through combineStringHash, and a
        // null friendlyName adds 0.
        int idHash = this.id.hashCode() * 31;
        int createdHash = (this.createdAt.value.hashCode() + idHash) * 31;
        int statusHash = SdkUtil.combineStringHash((this.updatedAt.value.hashCode() + createdHash) * 31, this.status, 31);
        String friendlyName = this.friendlyName;
        int nameHash = (statusHash + (friendlyName == null ? 0 : friendlyName.hashCode())) * 31;
        return this.factorType.hashCode() + nameHash;
    }

    @Override
    public final String toString() {
        // Fields print in declaration order, with the closing parenthesis appended last.
        StringBuilder builder = new StringBuilder("UserMfaFactor(id=").append(this.id).append(", createdAt=").append(this.createdAt).append(", updatedAt=").append(this.updatedAt).append(", status=").append(this.status).append(", friendlyName=").append(this.friendlyName).append(", factorType=");
        return SdkUtil.appendCharAndGet(builder, this.factorType, ')');
    }
}
