package farm.chicken.activities

import unnamed.EggsFragment
import unnamed.HomeFragment
import unnamed.NewsFragment
import farm.chicken.R

/**
 * The farm: its home, eggs and news tabs.
 */
class MainActivity : TabbedActivity(
    listOf(R.string.tab_home to ::HomeFragment, R.string.tab_eggs to ::EggsFragment, R.string.tab_news to ::NewsFragment)
)
