/*
 * Shared constants for the app: client ids, hosts, request and result codes, intent extra keys,
 * preference names, payload keys and tip keys. All are declared in the companion object, and
 * TIPS_MAP links each numeric tip id to its string key.
 */
package me.mitaro

class Constants {

    companion object {

        const val PROJECT_MERCHANT = "merchant"

        const val MERCHANT_PROD_CLIENT_ID = "YOUR_MERCHANT_PROD_CLIENT_ID"
        const val MERCHANT_DEV_CLIENT_ID = "YOUR_MERCHANT_DEV_CLIENT_ID"

        const val CLIENT_ID_CHOCOFOOD = "YOUR_FOOD_CLIENT_ID"
        const val CLIENT_ID_RAHMET = "YOUR_CASHBACK_CLIENT_ID"
        const val CLIENT_ID_CHOCOTRAVEL = "YOUR_TRAVEL_CLIENT_ID"

        /**
         * DEFAULT_TOWN_ID is a concrete fallback town, while the -1 values mark an id that is not
         * known.
         */
        const val DEFAULT_TOWN_ID = 1
        const val UNKNOWN_TOWN_ID = -1

        const val NEW_CATEGORY_ID = 2
        const val UNKNOWN_CATEGORY_ID = -1
        /**
         * REDESIGN_APP_VERSION and DEFAULT_APP_VERSION hold the same value, 100.
         */
        const val REDESIGN_APP_VERSION = 100

        const val DEFAULT_APP_VERSION = 100

        /**
         * Lower and upper span counts for chat image grids.
         */
        const val MIN_CHAT_IMAGES_SPAN_COUNT = 1
        const val MAX_CHAT_IMAGES_SPAN_COUNT = 2

        const val LINK_CHOCOLIFE = "https://shop.example/"
        const val LINK_VOUCHER_QR = "https://shop.example/coupon/activate/"

        const val DEMO_DEAL_ID = 0
        const val DEMO_VOUCHER_ID = 0
        const val DEMO_CODE = "00000-AAA"

        /**
         * The old-password minimum is half the new-password minimum.
         */
        const val OLD_PASS_MIN_LENGTH = 4
        const val NEW_PASS_MIN_LENGTH = 8
        const val MAX_ATTACH_IMAGE_SIZE_MB = 10

        const val CONTAINER_LARGE_SIDE_LENGTH = 232
        const val CONTAINER_MEDIUM_SIDE_LENGTH = 154
        const val CONTAINER_SMALL_SIDE_LENGTH = 116

        const val VALUE_PLATFORM = "Android"

        const val PROD_HOST = "https://gateway.example/"
        /**
         * Chat connects over secure websocket, and the query string selects the protobuf format.
         */
        const val WS_CHAT_HOST = "wss://centrifugo.shop.example/connection/websocket?format=protobuf"

        /**
         * Request codes run from 101 to 109 with no repeats, so each returned result can be told
         * apart by its code.
         */
        const val REQUEST_BECOME_PARTNER = 101
        const val REQUEST_CAMERA = 102
        const val REQUEST_CHECK_LOGIN = 103
        const val REQUEST_AUTH = 104
        const val REQUEST_RESET_PASSWORD = 105
        const val REQUEST_VOUCHER_ACTIVATION = 106
        const val REQUEST_PUSH = 107
        const val REQUEST_UPDATE = 108
        const val REQUEST_ARCHIVE = 109

        /**
         * Custom result codes sit at 701 and 702, well away from the request-code range.
         */
        const val RESULT_PROPOSAL_SUBMITTED = 701
        const val RESULT_SHOW_CALLS = 702

        /**
         * Tab values differ from their constant names, for example TAB_STATISTICS is "indicators"
         * and TAB_QUESTIONS is "comments".
         */
        const val TAB_REVIEWS = "reviews"
        const val TAB_STATISTICS = "indicators"
        const val TAB_QUESTIONS = "comments"

        const val EXTRA_SESSION_EXPIRED = "EXTRA_SESSION_EXPIRED"

        const val APP_PREFERENCES = "APP_PREFERENCES"
        const val CHAT_PREFERENCES = "CHAT_PREFERENCES"
        const val FIREBASE_USER_DEVICE_ID = "device_id"
        const val MERCHANT_PREFERENCES = "MERCHANT_PREFERENCES"

        const val EXTRA_EMAIL = "EXTRA_EMAIL"
        const val EXTRA_LOGIN = "EXTRA_LOGIN"
        const val EXTRA_PASSWORD = "EXTRA_PASSWORD"
        const val EXTRA_HASH = "EXTRA_HASH"
        const val EXTRA_CHAT = "EXTRA_CHAT"
        const val EXTRA_PROFILES = "EXTRA_PROFILES"
        const val EXTRA_QR_ACTIVATION = "EXTRA_QR_ACTIVATION"
        const val EXTRA_VOUCHER = "EXTRA_VOUCHER"
        const val EXTRA_DEAL_ID = "EXTRA_DEAL_ID"
        const val EXTRA_DEAL_TITLE = "EXTRA_DEAL_TITLE"
        const val EXTRA_OPEN_TAB = "EXTRA_OPEN_TAB"

        //Partner id
        const val KEY_PARTNER_ID = "id"
        const val KEY_PARTNER_TITLE = "title"

        const val KEY_PLATFORM = "platform"
        const val KEY_USER_ID = "user_id"
        const val KEY_USER_NICKNAME = "nickname"
        const val KEY_USER_AVATAR = "avatar"

        const val ATTACH_IMAGE_TIP = "attach_image"
        const val FILTER_CALLS_TIP = "filter_calls"
        const val OPEN_CALLS_TIP = "open_calls"
        const val OPEN_QR_SCANNER_TIP = "open_qr_scanner"
        const val OPEN_REPORTS_TIP = "open_reports"

        /**
         * Tip ids run from 1 to 5 in a different order than the keys above are listed.
         */
        const val OPEN_REPORTS_TIP_ID = 1
        const val OPEN_QR_SCANNER_TIP_ID = 2
        const val OPEN_CALLS_TIP_ID = 3
        const val ATTACH_IMAGE_TIP_ID = 4
        const val FILTER_CALLS_TIP_ID = 5

        /**
         * Maps each of the five tip ids to its key, so a lookup with any other id returns null.
         */
        val TIPS_MAP = mapOf(
            OPEN_REPORTS_TIP_ID to OPEN_REPORTS_TIP,
            OPEN_QR_SCANNER_TIP_ID to OPEN_QR_SCANNER_TIP,
            OPEN_CALLS_TIP_ID to OPEN_CALLS_TIP,
            ATTACH_IMAGE_TIP_ID to ATTACH_IMAGE_TIP,
            FILTER_CALLS_TIP_ID to FILTER_CALLS_TIP,
        )
    }

}
