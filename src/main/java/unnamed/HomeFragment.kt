/*
 * Builds the home screen by binding profile and badge views, wiring a click handler on each menu
 * card, and filling two layouts: one with slider cards from App.authResult and one with reward
 * cards built from its reward parameters. Displayed values are read from the shared App.baseStruct
 * and App.authResult, so updateProfileAndBadges can repaint them at any time after onCreateView
 * has bound the views. The three posted requests run only on the first view creation of an
 * instance, guarded by rewardsLoaded, and onResume then adds a tasks request alongside a repaint.
 */
package unnamed

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import farm.chicken.App
import farm.chicken.R
import farm.chicken.protocol.Apis
import farm.chicken.protocol.AppRequest
import farm.chicken.activities.FortunaActivity
import farm.chicken.activities.MainActivity
import farm.chicken.activities.TaskActivity
import android.content.Intent
import com.bumptech.glide.Glide
import org.json.JSONArray
import org.json.JSONObject

class HomeFragment : Fragment() {

    lateinit var profileWarnIcon: ImageView
    lateinit var myAvatar: ImageView
    lateinit var myIdText: TextView
    lateinit var fullNameText: TextView
    lateinit var coinText: TextView
    lateinit var moneyText: TextView
    lateinit var awardBadge: TextView
    lateinit var taskBadge: TextView
    lateinit var referralBadge: TextView
    lateinit var calcBadge: TextView
    lateinit var fortunaBadge: TextView
    lateinit var mailBadgeIcon: ImageView
    lateinit var mainCardsLayout: LinearLayout
    lateinit var newsLayout: LinearLayout

    /**
     * Set on the first onCreateView of this instance; it limits the three posts to once and also
     * enables the refresh in onResume.
     */
    @JvmField
    var rewardsLoaded = false


    /**
     * Needs every lateinit view below to be bound, so calling it before onCreateView throws an
     * uninitialized property error.
     */
    fun updateProfileAndBadges() {
        if (App.baseStruct != null) {
            val menuBadges = App.baseStruct!!.menuBadges
            // Index 5 is read below, so nothing badge-related changes unless the array has at
            // least six entries; a five-entry array leaves coins, bucks and every badge as they
            // were.
            if (menuBadges.size > 5) {
                coinText.text = App.baseStruct?.coins.toString()
                moneyText.text = App.baseStruct?.bucks.toString()
                awardBadge.text = menuBadges[1].toString()
                awardBadge.visibility = if (menuBadges[1] > 0) View.VISIBLE else View.GONE
                referralBadge.text = menuBadges[2].toString()
                referralBadge.visibility = if (menuBadges[2] > 0) View.VISIBLE else View.GONE
                calcBadge.text = menuBadges[3].toString()
                calcBadge.visibility = if (menuBadges[3] > 0) View.VISIBLE else View.GONE
                // The task badge reads taskCount instead of a menuBadges slot, so positions 0 and
                // 4 are not read here.
                taskBadge.text = App.baseStruct!!.taskCount.toString()
                taskBadge.visibility = if (App.baseStruct!!.taskCount > ZERO) View.VISIBLE else View.GONE
                fortunaBadge.text = menuBadges[5].toString()
                fortunaBadge.visibility = if (menuBadges[5] > 0) View.VISIBLE else View.GONE
                mailBadgeIcon.visibility = if (App.baseStruct!!.hasNewMessage) View.VISIBLE else View.GONE
            }
        }

        // Runs even when baseStruct is null; a missing authResult and an empty email both show the
        // warning.
        profileWarnIcon.visibility = if (App.authResult?.email.isNullOrEmpty()) View.VISIBLE else View.GONE

        // A null authResult passes null, which leaves both texts empty.
        myIdText.text = App.authResult?.user_id
        fullNameText.text = App.authResult?.user_name?.trim()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val app = App.instance
        // Inflated without a parent, so the fragment container attaches the returned view itself.
        val mainView = inflater.inflate(R.layout.fragment_home, null, false)
        val awardLayout = mainView.findViewById<View>(R.id.awardLayout)
        val referralLayout = mainView.findViewById<View>(R.id.referralLayout)
        val calcLayout = mainView.findViewById<View>(R.id.calcLayout)
        val taskLayout = mainView.findViewById<View>(R.id.taskLayout)
        val fortunaLayout = mainView.findViewById<View>(R.id.fortunaLayout)
        val shopLayout = mainView.findViewById<View>(R.id.shopLayout)
        val profileLayout = mainView.findViewById<View>(R.id.profileLayout)


        profileWarnIcon = mainView.findViewById(R.id.profileWarn)
        myAvatar = mainView.findViewById(R.id.myAvatar)
        myIdText = mainView.findViewById(R.id.idTv)
        fullNameText = mainView.findViewById(R.id.fullNameTv)
        coinText = mainView.findViewById(R.id.coinTv)
        moneyText = mainView.findViewById(R.id.moneyTv)
        awardBadge = mainView.findViewById(R.id.awardsBadge)
        taskBadge = mainView.findViewById(R.id.taskBadge)
        referralBadge = mainView.findViewById(R.id.referralBadge)
        calcBadge = mainView.findViewById(R.id.calcBadge)
        fortunaBadge = mainView.findViewById(R.id.fortunaBadge)
        mailBadgeIcon = mainView.findViewById(R.id.mailBadge)
        // requireActivity throws if the fragment is detached, and the cast fails if the host is
        // not a MainActivity.
        mailBadgeIcon.setOnClickListener(ActivityClickListener(requireActivity() as MainActivity, this))
        mainCardsLayout = mainView.findViewById(R.id.mainCardsLyt)
        newsLayout = mainView.findViewById(R.id.actualyNewsLyt)

        mainView.findViewById<View>(R.id.menuLayout).setOnClickListener(MenuClickListener(this))

        awardLayout.setOnClickListener(AwardsClickListener(this))
        referralLayout.setOnClickListener(ReferralClickListener(this))
        calcLayout.setOnClickListener(CalcClickListener(this))
        taskLayout.setOnClickListener { startActivity(Intent(requireContext(), TaskActivity::class.java)) }
        fortunaLayout.setOnClickListener { startActivity(Intent(requireContext(), FortunaActivity::class.java)) }
        profileLayout.setOnClickListener(ProfileClickListener(this))
        shopLayout.setOnClickListener(ShopClickListener(this))

        mainView.findViewById<View>(R.id.moneyLayout).setOnClickListener(MoneyClickListener(this))

        mainView.findViewById<View>(R.id.coinInfoLayout).setOnClickListener(CoinInfoClickListener(this))



        // This 10 dp margin is applied on all four sides of every slider and reward card.
        val margin = App.dpToPx(10)
        app.prefs!!.getString("avatar", null)

        Glide.with(requireActivity()).load(App.authResult?.user_avatar).circleCrop().into(myAvatar)



        if (!rewardsLoaded) {
            rewardsLoaded = true
            val appRequest = AppRequest.instance
            appRequest.post("beta19")
            appRequest.post("beta23")
            appRequest.post("beta28")

        }

        // Placed after all view fields are bound and the first requests are posted, so the initial
        // paint uses whatever data is already cached.
        updateProfileAndBadges()

        // slider

        for (item in App.authResult!!.slider.items) {
            // Each slider card is sized 280 by 100 dp.
            val layoutParams = LinearLayout.LayoutParams(App.dpToPx(280), App.dpToPx(100))
            layoutParams.setMargins(margin, margin, margin, margin)
            val newsView = requireActivity().layoutInflater.inflate(R.layout.item_news, null)
            // The listener receives the item, so each card acts on its own entry.
            newsView.setOnClickListener(SliderClickListener(this, item))

            newsLayout.addView(newsView, layoutParams)
            // Item text is parsed as HTML markup before display.
            newsView.findViewById<TextView>(R.id.titleText).setText(Html.fromHtml(item.text))
            Glide.with(requireActivity()).load(item.image).placeholder(R.drawable.home_def_img).centerCrop()
                .into(newsView.findViewById<ImageView>(R.id.newsImage))
        }


        // rewards

        val rewardStructJson = Gson().toJson(App.authResult!!.parameters.rewards)
        // The rewards object is serialized to JSON text and parsed again so its items can be
        // walked as raw JSON; getJSONArray throws if that text has no items array.
        val json = JSONObject(rewardStructJson)
        val itemsArray: JSONArray = json.getJSONArray("items")
        for (i in 0 until itemsArray.length()) {
            val itemJson = itemsArray.get(i)
            val layoutParams = LinearLayout.LayoutParams(App.dpToPx(135), App.dpToPx(200))
            layoutParams.setMargins(margin, margin, margin, margin)

            // String entries are skipped, but i still counts them, so the title and icon choices
            // keyed to position 0 follow the raw array index; if entry 0 is a string, no card gets
            // the str_aff_program title.
            if (itemJson is String) continue

            val reward = Gson().fromJson(itemJson.toString(), Apis.Reward::class.java)
            val rewardView = requireActivity().layoutInflater.inflate(R.layout.item_reward, null)
            mainCardsLayout.addView(rewardView, layoutParams)
            // Position 0 gets the str_aff_program title and every other position gets str_surveys;
            // the icon below follows the same split.
            rewardView.findViewById<TextView>(R.id.menuText).setText(
                if (i == 0) getString(R.string.str_aff_program)
                else getString(R.string.str_surveys)
            )
            rewardView.findViewById<TextView>(R.id.menuText2).setText(getString(R.string.str_last_surveys))
            rewardView.findViewById<TextView>(R.id.progressText).setText(reward.progress_text)
            rewardView.findViewById<ProgressBar>(R.id.progressBar).setProgress(reward.progress)
            val rewIconImage = rewardView.findViewById<ImageView>(R.id.rewardImage)
            // The listener gets the raw array position i, not a count of the cards actually shown.
            rewIconImage.setOnClickListener(RewardClickListener(this, i))
            Glide.with(requireActivity()).load(
                if (i == 0) R.drawable.sdk_reward_img2 else R.drawable.home_def_icon).into(rewIconImage)


        }

        return mainView

    }

    /**
     * Because onCreateView sets rewardsLoaded before the fragment resumes, the refresh also runs
     * on the first resume, so badges are painted twice and the tasks request is sent on first
     * display.
     */
    override fun onResume() {
        super.onResume()

        // refresh badges, profile info
        if (rewardsLoaded) {
            updateProfileAndBadges()

            val appRequest = AppRequest.instance
            appRequest.post("tasks", null, null, TasksResultListener(this))
        }

    }


    companion object {
        /**
         * Threshold the task count must exceed before its badge is shown.
         */
        const val ZERO = 0
    }
}
