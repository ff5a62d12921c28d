/*
 * Inflates activity_menu as the whole content of a separate activity, with no state and no
 * handlers of its own.
 */
package com.belnonia.megadrum.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.belnonia.megadrum.R

/** The play screen's menu: a screen of its own that back closes. */
class MenuActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu)
    }
}
