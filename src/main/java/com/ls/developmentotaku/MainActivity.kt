package com.ls.developmentotaku

import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ls.developmentotaku.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding
    val handler = Handler(Looper.getMainLooper())
    var lastOpenedAppTitle: String? = null
    var isPhoneAppAnimating = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    fun findPhoneIconByTitle(title: String?): View? = null
    fun findPhoneIconByRect(rect: RectF): View? = null

    companion object {
        fun onCategorySelected(activity: MainActivity, categories: List<*>, purposes: List<*>, feels: List<*>, targets: List<*>, fandoms: List<*>, option: String): Any? = null
        fun onPurposeSelected(activity: MainActivity, categories: List<*>, purposes: List<*>, feels: List<*>, targets: List<*>, fandoms: List<*>, option: String): Any? = null
        fun onFeelSelected(activity: MainActivity, categories: List<*>, purposes: List<*>, feels: List<*>, targets: List<*>, fandoms: List<*>, option: String): Any? = null
        fun runPlatformTagAction(activity: MainActivity, tag: String, count: Int, waitingCount: Int, platform: PlatformDefinition): Any? = null
    }
}
