/*
 * Turns a condition key string into an Android drawable resource id for four separate image sets:
 * background, icon, an alternate icon set from another R class, and widget. A fifth lookup maps
 * small integer codes to drawables. In every string table, a key whose hash matches a case but
 * whose text fails equals keeps that method's default, because break skips the remaining cases.
 * The same hash values recur across the string tables, so one key picks a matching background,
 * icon and widget image in parallel. All methods are static and share no state.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.vellevio.server.ctsanteda.R;

/**
 * Only static lookups; nothing is cached, so each call decodes the constant for its matched case
 * again.
 */
public class WeatherResources {

    // Each key is matched by its hash first, then against the decoded name.
    public static int getBackgroundResource(String part) {
        // Starts at 0, which Android never assigns as a resource id, so an unmatched key returns 0
        // rather than a fallback drawable as in the other lookups.
        int resId = 0;
        // There is no isEmpty guard here, so a null part throws NullPointerException from
        // hashCode().
        switch (part.hashCode()) {
            // Hashes 69790, 305717133, 914632608 and 1842989692 all give xvs7 here. In every other
            // string table, these four likewise share one drawable: fake_wic_foggy, epnx and kvis.
            case 69790:
                if (part.equals(StringDecoder.decode(""))) {
                    resId = R.drawable.xvs7;
                }
                break;
            // 2110130 and 2537604 share epmx, and the pair stays together in the other tables as
            // fake_wic_sand, vp2c and kv87.
            case 2110130:
                if (part.equals(StringDecoder.decode(""))) {
                    resId = R.drawable.epmx;
                }
                break;
            case 2537604:
                if (part.equals(StringDecoder.decode(""))) {
                    resId = R.drawable.epmx;
                }
                break;
            // Example: a key with hash 2664456 that passes equals yields epqb here, fake_wic_wind
            // from getFakeIconResource, ep37 from getIconResource and kvs7 from getWidgetResource.
            case 2664456:
                if (part.equals(StringDecoder.decode(""))) {
                    resId = R.drawable.epqb;
                }
                break;
            case 305717133:
                if (part.equals(StringDecoder.decode(""))) {
                    resId = R.drawable.xvs7;
                }
                break;
            // Only 306014525 leads to epgp; a different string with this hash fails equals and
            // leaves resId at 0.
            case 306014525:
                if (part.equals(StringDecoder.decode(""))) {
                    resId = R.drawable.epgp;
                }
                break;
            // 306057004, 914972479, 1665578809 and 1843329563 all give eplt; getWidgetResource has
            // no case for any of the four.
            case 306057004:
                if (part.equals(StringDecoder.decode(""))) {
                    resId = R.drawable.eplt;
                }
                break;
            // 675785344 and 1516967530 share epzk here and kvs7 in the widget table, but split
            // into fake_wic_cloudy_day vs fake_wic_sunny_day and ep87 vs vpea.
            case 675785344:
                if (part.equals(StringDecoder.decode(""))) {
                    resId = R.drawable.epzk;
                }
                break;
            // 899112444 and 1821341542 differ here (xvis vs epjx) but both become kv77 in the
            // widget table.
            case 899112444:
                if (part.equals(StringDecoder.decode(""))) {
                    resId = R.drawable.xvis;
                }
                break;
            case 914632608:
                if (part.equals(StringDecoder.decode(""))) {
                    resId = R.drawable.xvs7;
                }
                break;
            case 914930000:
                if (part.equals(StringDecoder.decode(""))) {
                    resId = R.drawable.ep57;
                }
                break;
            case 914972479:
                if (part.equals(StringDecoder.decode(""))) {
                    resId = R.drawable.eplt;
                }
                break;
            case 1516967530:
                if (part.equals(StringDecoder.decode(""))) {
                    resId = R.drawable.epzk;
                }
                break;
            // 1665536330 and 1843287084 share ep_y and stay paired elsewhere:
            // fake_wic_rainy_heavy, epdi and kvis.
            case 1665536330:
                if (part.equals(StringDecoder.decode(""))) {
                    resId = R.drawable.ep_y;
                }
                break;
            case 1665578809:
                if (part.equals(StringDecoder.decode(""))) {
                    resId = R.drawable.eplt;
                }
                break;
            case 1821341542:
                if (part.equals(StringDecoder.decode(""))) {
                    resId = R.drawable.epjx;
                }
                break;
            case 1842989692:
                if (part.equals(StringDecoder.decode(""))) {
                    resId = R.drawable.xvs7;
                }
                break;
            case 1843287084:
                if (part.equals(StringDecoder.decode(""))) {
                    resId = R.drawable.ep_y;
                }
                break;
            case 1843329563:
                if (part.equals(StringDecoder.decode(""))) {
                    resId = R.drawable.eplt;
                }
                break;
            // 1990778084 is the only key mapped to ep2c; it gives fake_wic_overcast, epcx and kvis
            // in the other tables.
            case 1990778084:
                if (part.equals(StringDecoder.decode(""))) {
                    resId = R.drawable.ep2c;
                }
                break;
        }
        if (Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        // Callers must treat 0 as "no background" before passing it to any resource API.
        return resId;
    }

    public static int getFakeIconResource(String part) {
        // Null and empty keys skip the switch and return fake_wic_na, the same value as an
        // unmatched key, so the caller cannot tell the two cases apart.
        if (!TextUtils.isEmpty(part)) {
            // These ids come from another package's generated R class, not the R imported at the
            // top, so they refer to that class's drawables.
            int resId = com.youbale.stepcounter.R.drawable.fake_wic_na;
            switch (part.hashCode()) {
                case 69790:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = com.youbale.stepcounter.R.drawable.fake_wic_foggy;
                    }
                    break;
                case 2110130:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = com.youbale.stepcounter.R.drawable.fake_wic_sand;
                    }
                    break;
                case 2537604:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = com.youbale.stepcounter.R.drawable.fake_wic_sand;
                    }
                    break;
                case 2664456:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = com.youbale.stepcounter.R.drawable.fake_wic_wind;
                    }
                    break;
                case 305717133:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = com.youbale.stepcounter.R.drawable.fake_wic_foggy;
                    }
                    break;
                // 306014525, 914930000 and 1665536330 give three distinct drawables here
                // (rainy_light, rainy_moderate, rainy_heavy), while the widget table maps all
                // three to kvis.
                case 306014525:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = com.youbale.stepcounter.R.drawable.fake_wic_rainy_light;
                    }
                    break;
                // This is the same four-hash group that shares eplt in backgrounds; all four give
                // fake_wic_snow_day here.
                case 306057004:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = com.youbale.stepcounter.R.drawable.fake_wic_snow_day;
                    }
                    break;
                case 675785344:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = com.youbale.stepcounter.R.drawable.fake_wic_cloudy_day;
                    }
                    break;
                case 899112444:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = com.youbale.stepcounter.R.drawable.fake_wic_cloudy_night;
                    }
                    break;
                case 914632608:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = com.youbale.stepcounter.R.drawable.fake_wic_foggy;
                    }
                    break;
                case 914930000:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = com.youbale.stepcounter.R.drawable.fake_wic_rainy_moderate;
                    }
                    break;
                case 914972479:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = com.youbale.stepcounter.R.drawable.fake_wic_snow_day;
                    }
                    break;
                // 1516967530 gives fake_wic_sunny_day and 1821341542 gives fake_wic_sunny_night,
                // though both hashes come from separate keys.
                case 1516967530:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = com.youbale.stepcounter.R.drawable.fake_wic_sunny_day;
                    }
                    break;
                case 1665536330:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = com.youbale.stepcounter.R.drawable.fake_wic_rainy_heavy;
                    }
                    break;
                case 1665578809:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = com.youbale.stepcounter.R.drawable.fake_wic_snow_day;
                    }
                    break;
                case 1821341542:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = com.youbale.stepcounter.R.drawable.fake_wic_sunny_night;
                    }
                    break;
                case 1842989692:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = com.youbale.stepcounter.R.drawable.fake_wic_foggy;
                    }
                    break;
                case 1843287084:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = com.youbale.stepcounter.R.drawable.fake_wic_rainy_heavy;
                    }
                    break;
                case 1843329563:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = com.youbale.stepcounter.R.drawable.fake_wic_snow_day;
                    }
                    break;
                case 1990778084:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = com.youbale.stepcounter.R.drawable.fake_wic_overcast;
                    }
                    break;
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            // resId is still fake_wic_na when no case matched or equals failed.
            return resId;
        } else {
            if (Math.floorDiv(12, 10) < 0){
                System.out.println("no, I am going to eat launch");
            }
            return com.youbale.stepcounter.R.drawable.fake_wic_na;
        }
    }
    public static int getIconResource(String part) {
        // Null and empty keys return ep13, the same default as an unmatched key, mirroring
        // getFakeIconResource but with this file's own R class.
        if (!TextUtils.isEmpty(part)) {
            // ep13 is kept for any key the switch does not reassign.
            int resId = R.drawable.ep13;
            switch (part.hashCode()) {
                case 69790:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.epnx;
                    }
                    break;
                // The 2110130/2537604 pair again shares one id, vp2c.
                case 2110130:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.vp2c;
                    }
                    break;
                case 2537604:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.vp2c;
                    }
                    break;
                case 2664456:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.ep37;
                    }
                    break;
                case 305717133:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.epnx;
                    }
                    break;
                case 306014525:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.eptr;
                    }
                    break;
                // The four-hash group from the background table shares epr7 here.
                case 306057004:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.epr7;
                    }
                    break;
                case 675785344:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.ep87;
                    }
                    break;
                case 899112444:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.epis;
                    }
                    break;
                case 914632608:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.epnx;
                    }
                    break;
                // 914930000 gets epx3, distinct from both 306014525 (eptr) and 1665536330 (epdi),
                // keeping the three-way split seen in the fake icon table.
                case 914930000:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.epx3;
                    }
                    break;
                case 914972479:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.epr7;
                    }
                    break;
                // 1516967530 gives vpea while 675785344 gives ep87, so these two stay apart in
                // icons even though they share a background.
                case 1516967530:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.vpea;
                    }
                    break;
                case 1665536330:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.epdi;
                    }
                    break;
                case 1665578809:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.epr7;
                    }
                    break;
                case 1821341542:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.ep77;
                    }
                    break;
                case 1842989692:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.epnx;
                    }
                    break;
                // 1843287084 matches 1665536330 with epdi, as in every other string table.
                case 1843287084:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.epdi;
                    }
                    break;
                case 1843329563:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.epr7;
                    }
                    break;
                case 1990778084:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.epcx;
                    }
                    break;
            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            // Returns the matched icon or ep13.
            return resId;
        } else {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
            return R.drawable.ep13;
        }
    }

    public static int getCodeResource(int code) {
        // Any code outside 1 to 6, including 0 and negatives, keeps hr_ygp.
        int result = R.drawable.hr_ygp;
        switch (code) {
            // Example: code 4 selects vpgp, while code 7 matches no case and returns hr_ygp.
            case 1:
                result = R.drawable.vp0w;
                break;
            case 2:
                result = R.drawable.vpum;
                break;
            case 3:
                result = R.drawable.vpmx;
                break;
            case 4:
                result = R.drawable.vpgp;
                break;
            case 5:
                result = R.drawable.vp57;
                break;
            case 6:
                result = R.drawable.apok;
                break;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Every path returns a nonzero drawable id, unlike getBackgroundResource.
        return result;
    }

    public static int getWidgetResource(String part) {
        // Null and empty keys are guarded as in the icon lookups and return kvdi.
        if (!TextUtils.isEmpty(part)) {
            // keys without a case here keep the default resource
            int resId = R.drawable.kvdi;
            // Only 16 of the 20 hashes used by the other string lookups appear here; 306057004,
            // 914972479, 1665578809 and 1843329563 therefore return kvdi.
            switch (part.hashCode()) {
                // kvis is the most frequent widget result: nine of the sixteen cases choose it,
                // merging keys that other tables keep apart.
                case 69790:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.kvis;
                    }
                    break;
                case 2110130:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.kv87;
                    }
                    break;
                case 2537604:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.kv87;
                    }
                    break;
                // 2664456, 675785344 and 1516967530 all collapse onto kvs7.
                case 2664456:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.kvs7;
                    }
                    break;
                case 305717133:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.kvis;
                    }
                    break;
                case 306014525:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.kvis;
                    }
                    break;
                case 675785344:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.kvs7;
                    }
                    break;
                // 899112444 and 1821341542 both map to kv77, the only pair to do so.
                case 899112444:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.kv77;
                    }
                    break;
                case 914632608:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.kvis;
                    }
                    break;
                case 914930000:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.kvis;
                    }
                    break;
                case 1516967530:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.kvs7;
                    }
                    break;
                case 1665536330:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.kvis;
                    }
                    break;
                case 1821341542:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.kv77;
                    }
                    break;
                case 1842989692:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.kvis;
                    }
                    break;
                case 1843287084:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.kvis;
                    }
                    break;
                case 1990778084:
                    if (part.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.kvis;
                    }
                    break;
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
            // Returns kvdi when no case matched or when equals failed for a colliding hash.
            return resId;
        } else {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return R.drawable.kvdi;
        }
    }

}
