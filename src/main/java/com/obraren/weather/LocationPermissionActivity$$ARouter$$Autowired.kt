/*
 * Copies launch extras from the intent of a LocationPermissionActivity into its forceSettings,
 * jumpUrl and source fields. When an extra is missing, the field keeps its current value. inject
 * first fetches a SerializationService through ARouter and then reads one boolean extra and two
 * string extras in turn.
 */
package com.obraren.weather

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `LocationPermissionActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a LocationPermissionActivity makes this cast throw
        // ClassCastException.
        val substitute: LocationPermissionActivity = target as LocationPermissionActivity

        substitute.forceSettings = substitute.intent.getBooleanExtra(
            StringDecoder.decode(""),
            substitute.forceSettings
        )

        // With no extras bundle the field keeps its default. Otherwise Bundle.getString returns
        // the stored string, or the current field value when the key is absent.
        substitute.jumpUrl =
            if (null == substitute.intent.extras) substitute.jumpUrl else substitute.intent.extras!!
                .getString(
                    StringDecoder.decode(""),
                    substitute.jumpUrl
                )

        substitute.source =
            if (null == substitute.intent.extras) substitute.source else substitute.intent.extras!!
                .getString(
                    StringDecoder.decode(""),
                    substitute.source
                )
    }
}
