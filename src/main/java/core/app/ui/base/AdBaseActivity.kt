/*
 * Gives each subclass its layout and a banner in one step; onCreate sets the content view first,
 * so the container id passed to BannerAds refers to a view of that layout.
 */
package core.app.ui.base

import ads.BannerAds
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belnonia.megadrum.R

/**
 * A screen of the older version with a banner: the subclass names its layout, which holds the
 * banner container adBaseBannerContainer, and its banner's ad unit.
 */
abstract class AdBaseActivity : AppCompatActivity() {
    abstract fun layoutRes(): Int

    abstract fun adBannerTextRes(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutRes())
        BannerAds.load(adBannerTextRes(), this, R.id.adBaseBannerContainer)
    }
}
