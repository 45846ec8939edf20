/*
 * Shows the app's language list and saves the chosen language. onCreate inflates the hand-written
 * binding, gives the list a vertical layout manager, passes done clicks to ViewActionListener with
 * kind 3, and then starts loadLanguages in the lifecycle scope. loadLanguage first suspends on
 * saveLanguage and then writes the onboarding flag into shared preferences named after the
 * app_name string. The preferences DataStore lives in a file-level delegate, and the dataStore
 * property reads it from there.
 */
package com.brivenia.utilitites

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.ViewActionListener
import app.language.LanguageItem
import app.language.PageAdapter
import app.language.loadLanguages
import app.language.saveLanguage
import base.BaseActivity
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import kotlinx.coroutines.launch

/**
 * The top-level delegate keeps one DataStore per process for the "settings" file, because
 * DataStore fails when two stores are active on the same file.
 */
private val Context.languageStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/** The language screen: pick the app's language; done applies it and goes on. */
class LanguageActivity : BaseActivity() {
    lateinit var binding: ActivityLanguageBinding
    lateinit var languages: ArrayList<LanguageItem>
    lateinit var selectedLanguage: LanguageItem
    var languageCode: String? = null
    lateinit var languageAdapter: PageAdapter
    // Each read returns the same delegate-held store and never opens a second one.
    val dataStore: DataStore<Preferences> get() = languageStore

    /** The activity to start when done; none when opened from the settings. */
    val nextActivityName: String? get() = intent.getStringExtra("is_coming_from_language")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before recyclerView is touched below.
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.done.setOnClickListener(ViewActionListener(this, 3))
        // The load is tied to the lifecycle scope, so it is cancelled if the activity is destroyed
        // first. It starts only after the layout manager is set.
        lifecycleScope.launch { loadLanguages(this@LanguageActivity) }
    }

    /** Saves the chosen language; the first run's choice is done, so later starts skip this screen. */
    suspend fun loadLanguage(item: LanguageItem) {
        // saveLanguage completes before the flag line runs. If it throws, onBoardingStatus stays
        // unset.
        saveLanguage(this, item)
        // apply() writes asynchronously, but the in-memory preference is visible to reads at once.
        getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE).edit().putBoolean("onBoardingStatus", true).apply()
    }
}

/** View binding of activity_language. */
class ActivityLanguageBinding(val root: LinearLayout) {
    /**
     * A view missing from the layout fails here with a NullPointerException, because
     * findViewById's result goes into a non-null property.
     */
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val done: View = root.findViewById(R.id.done)

    companion object {
        // Inflating with a null parent drops the root's layout_ attributes, and setContentView
        // supplies match-parent params. A root that is not a LinearLayout throws
        // ClassCastException.
        fun inflate(inflater: LayoutInflater) = ActivityLanguageBinding(inflater.inflate(R.layout.activity_language, null) as LinearLayout)
    }
}
