/*
 * Builds the main screen's tabs from the list published in MainViewModel, pairing tab i with
 * pages[i] and putting a fixed Mine page last. Loading is started in onCreate; each delivered list
 * rebuilds both, selects the first tab, which swaps its page into the container, and shows the
 * interstitial if the ad holder is idle.
 */
package com.quavafen.template.module.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.obraren.tools.bean.MainTabBean
import com.obraren.weather.PhoneMoneyDialog
import com.quavafen.template.R
import com.quavafen.template.module.main.ad.InterctionLayout
import com.quavafen.template.module.main.model.MainModel
import com.quavafen.template.module.mine.MineFragment
import org.greenrobot.eventbus.EventBus
import unnamed.GuideState
import unnamed.HomeGuideEvent

/**
 * The launcher: one tab per page the server lists, each page made from its ARouter path, and the Mine page last.
 * Once the tabs are shown it shows the interstitial ad; back opens the exit dialog.
 */
class MainActivity : AppCompatActivity() {

    private val newUserStep = NewUserStep()
    private val pages = mutableListOf<Fragment>()
    private val interctionLayout = InterctionLayout()
    private lateinit var tabLayout: TabLayout
    private lateinit var guide: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        tabLayout = findViewById(R.id.main_tabs)
        guide = findViewById(R.id.home_guide)
        guide.setOnClickListener { EventBus.getDefault().post(HomeGuideEvent(4)) }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showPage(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        newUserStep.setActivity(this)
        // Every new list replaces all tabs; LiveData delivers it only while the activity is at
        // least started.
        MainViewModel.tabs.observe(this) { showTabs(it) }
        MainModel(this).loadTabs(LoadNewTabSuccess, LoadNewTabFailure)
        newUserStep.checkNewUserGuide()
    }

    private fun showTabs(tabs: List<MainTabBean>?) {
        pages.clear()
        tabLayout.removeAllTabs()
        // A path that does not yield a Fragment gets an empty one, so tab and page indexes stay
        // aligned.
        tabs.orEmpty().forEach { tab ->
            pages.add(ARouter.getInstance().build(tab.path).navigation(this) as? Fragment ?: Fragment())
            // false adds the tab unselected, so no page is shown while the list is half built.
            tabLayout.addTab(tabLayout.newTab().setText(tab.title), false)
        }
        pages.add(MineFragment())
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_mine), false)
        // Selecting tab 0 fires onTabSelected, which shows its page; with no server tabs this is
        // the Mine tab.
        tabLayout.getTabAt(0)?.select()
        if (interctionLayout.isAdIdle) {
            interctionLayout.showAd(this, INTERSTITIAL_AD_CODE_ID)
        }
    }

    private fun showPage(position: Int) {
        // commitAllowingStateLoss lets the swap go through even after the state is saved, at the
        // cost of it being lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.main_container, pages[position]).commitAllowingStateLoss()
    }

    fun showHomeGuide() {
        guide.visibility = View.VISIBLE
        // Records the guide as shown, the flag showNewUserGuide checks before showing it again.
        GuideState.setGuideShown()
    }

    fun hideHomeGuide() {
        guide.visibility = View.GONE
    }

    fun showNewUserGuide() {
        if (!GuideState.isGuideShown()) {
            showHomeGuide()
        }
    }

    override fun onBackPressed() {
        PhoneMoneyDialog(this, object : PhoneMoneyDialog.DialogListener {
            override fun onContinue() {}

            // Only dismissing the dialog this way closes the activity; onContinue leaves it open.
            override fun dismiss() = finish()
        }).show()
    }

    override fun onDestroy() {
        newUserStep.unregister2()
        interctionLayout.destroyAds()
        super.onDestroy()
    }

    private companion object {
        const val INTERSTITIAL_AD_CODE_ID = "main_interstitial"
    }
}
