package net.pridaria.v3.presentation.ui.main.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import net.pridaria.v3.R

/**
 * The launcher: the map of bikes and stations.
 */
class MapActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map)
    }

    companion object {
        @JvmStatic
        fun createStartIntent(context: Context) = Intent(context, MapActivity::class.java)
    }
}
