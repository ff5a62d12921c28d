package base

import androidx.appcompat.app.AppCompatActivity

/** The app's base screen of the View-based version. */
open class BaseActivity : AppCompatActivity()
