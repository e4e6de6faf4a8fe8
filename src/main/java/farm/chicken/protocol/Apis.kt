package farm.chicken.protocol

/**
 * The server's answers, as Gson reads them: property names are the JSON keys.
 */
class Apis {

    class AuthResult(
        var email: String? = null,
        var user_id: String? = null,
        var user_name: String? = null,
        var user_avatar: String? = null,
        var coins: Double = 0.0,
        /** Epoch seconds of the next fortune spin, 0 for none. */
        var fortune_times_left: Long = 0,
        var parameters: Parameters = Parameters(),
        var slider: Slider = Slider()
    )

    class Parameters(
        var wallets: List<Wallet> = emptyList(),
        var rewards: Rewards = Rewards(),
        var show_fortune_ad: Boolean = false
    )

    /** Items are reward objects; strings among them are skipped. */
    class Rewards(var items: List<Any> = emptyList())

    class Slider(var items: List<SliderItem> = emptyList())

    class SliderItem(var text: String = "", var image: String? = null)

    class Wallet(var alias: String = "", var placeholder: String? = null, var min: Int = 0, var min_error: String? = null)

    class Reward(var progress_text: String? = null, var progress: Int = 0)

    class Egg(var type: Int = 0, var show_video_ad: Boolean = false)

    class Bird(var purchase_date: String = "", var days_left: String = "")

    class News(var id: Int = 0, var title: String = "", var short_text: String = "", var picture: String? = null)

    class Article(
        var title: String = "",
        var full_text: String = "",
        var picture: String? = null,
        var ctr_action: String? = null,
        var ctr_name: String? = null
    )

    class Payout(var name: String? = null, var info: String = "", var date: String = "", var sum: String = "", var type: String? = null)

    /** The player's counters, sent with the server's answers under "base". */
    class BaseStruct(
        var menuBadges: List<Int> = emptyList(),
        var coins: Double = 0.0,
        var bucks: Double = 0.0,
        var taskCount: Int = 0,
        var hasNewMessage: Boolean = false
    )
}
