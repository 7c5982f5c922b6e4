/*
 * Shows the privacy screen and fills its version line by formatting the app's version name and the
 * last-update string into the privacy_version_format resource.
 */
package com.dorrovo.aynehacalculator

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class PrivacyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)

        findViewById<TextView>(R.id.tv_version_date).text = getString(
            R.string.privacy_version_format,
            BuildConfig.VERSION_NAME,
            getString(R.string.privacy_last_update)
        )
    }
}
