/*
 * Adds one tab per pair, titled by its string resource. On each selection it replaces the
 * container with a new fragment from that tab's factory.
 */
package farm.chicken.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import farm.chicken.R

/**
 * A screen of tabs, each a fragment: its title and how to make it.
 */
open class TabbedActivity(private val tabs: List<Pair<Int, () -> Fragment>>) : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tabs)
        val tabLayout = findViewById<TabLayout>(R.id.tabs)
        tabs.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.first)) }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = show(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // On a first start the first tab's fragment is added, and after recreation the fragment
        // manager restores the one it held.
        if (savedInstanceState == null) show(0)
    }

    private fun show(position: Int) {
        // Each call makes a new fragment, so switching back to a tab does not bring back its
        // earlier instance.
        supportFragmentManager.beginTransaction().replace(R.id.container, tabs[position].second()).commit()
    }
}
