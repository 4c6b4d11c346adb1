/*
 * Keeps the app's settings and cached objects in Android SharedPreferences, spread over three
 * private preference files whose names and most keys are static final strings fixed when the class
 * loads. Each method opens one file through a Context, either passed in or taken from
 * ActivityUtils, and reads or writes a single key. When a key is absent, getters fall back to a
 * fixed default such as 0, false, true, "", 3000 or null. City, location and push settings are
 * turned into JSON with fastjson on save and parsed back on read. Getters and setters pair up by
 * key and file rather than by method name, and the last four methods hand off to PrefsHelper.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.bean.LocationModel;
import com.obraren.weather.model.bean.PushSwitchBean;

/**
 * All members are static, and the class holds no mutable state of its own. Every call fetches its
 * SharedPreferences again by file name, and Android returns the same instance for the same name
 * within a process. A value written through one method is therefore visible at once to any other
 * method that uses the same file and key.
 */
public class PrefsStore {

    
    /**
     * File behind saveDefaultInt, getSearchInt, saveDefaultString, getLongDefault and the
     * save/getDefault methods, apart from getDefaultFlag, getDefaultFlagC and saveDefaultFlagD,
     * which use mainPrefsFile. A key stored here is separate from the same key in another file.
     */
    public static final String defaultPrefsFile = StringDecoder.decode("");
    
    /**
     * The only file getPrefString opens, and no other method here opens it; the key is chosen by
     * the caller.
     */
    public static final String searchPrefsFile = StringDecoder.decode("");
    
    /**
     * File used by most methods, including every JSON-valued entry, all the ActivityUtils-based
     * int methods and the literal remind_state and weather_json keys.
     */
    public static final String mainPrefsFile;
    
    /**
     * Written by saveDefaultString into defaultPrefsFile.
     */
    public static final String searchKey = StringDecoder.decode("");
    
    /**
     * Read from defaultPrefsFile by getDefaultStringB, giving "" when absent.
     */
    public static final String cachedStringKey = StringDecoder.decode("");
    
    /**
     * Read from defaultPrefsFile by getDefaultString, giving "" when absent.
     */
    public static final String cachedStringKeyB = StringDecoder.decode("");
    
    /**
     * Written by saveDefaultFlagApply and read by getDefaultFlagB, and so by isLocationSaved, in
     * defaultPrefsFile. Reads give false until the first save.
     */
    public static final String boolKey = StringDecoder.decode("");
    
    /**
     * Written to mainPrefsFile by saveMainFlagD.
     */
    public static final String boolKeyB;
    
    /**
     * Written by saveMainFlagE and read by getDefaultFlagC, both in mainPrefsFile, with false as
     * the default.
     */
    public static final String boolKeyC;
    
    /**
     * Written by saveMainFlag and read by getMainFlag in mainPrefsFile, with false as the default.
     */
    public static final String boolKeyD;
    
    /**
     * Written to mainPrefsFile by saveFlag.
     */
    public static final String boolKeyE;
    
    /**
     * Written to defaultPrefsFile by saveDefaultFlag, which uses commit().
     */
    public static final String boolKeyF;
    
    /**
     * Read from mainPrefsFile by getDefaultFlag, giving false when absent.
     */
    public static final String boolKeyG;
    
    /**
     * Written by saveDefaultFlagD into mainPrefsFile, not defaultPrefsFile.
     */
    public static final String boolKeyH;
    
    /**
     * Read from mainPrefsFile by getMainInt, giving 0 when absent.
     */
    public static final String intKey;
    
    /**
     * Written by saveAppIntC and read by getAppIntG, both using the ActivityUtils Context.
     */
    public static final String intKeyC;
    
    /**
     * Written by saveAppIntB and read by getAppIntE, both using the ActivityUtils Context.
     */
    public static final String intKeyD;
    
    /**
     * Written by saveDefaultIntE and read by getDefaultIntC in defaultPrefsFile.
     */
    public static final String intKeyE;
    
    /**
     * Written by saveAppIntA and read by getAppInt, both using the ActivityUtils Context.
     */
    public static final String intKeyF;
    
    /**
     * Written by saveDefaultIntB and read by getDefaultIntD in defaultPrefsFile.
     */
    public static final String intKeyG;
    
    /**
     * Written by saveDefaultInt and read by getSearchInt, both in defaultPrefsFile.
     */
    public static final String intKeyH;
    
    /**
     * Written by saveDefaultIntF and read by getDefaultInt in defaultPrefsFile.
     */
    public static final String intKeyI;
    
    /**
     * Written by saveAppIntD and read by getAppIntF in mainPrefsFile.
     */
    public static final String intKeyJ;
    
    /**
     * Written by saveMainLongB and read by getMainLong in mainPrefsFile.
     */
    public static final String longKeyA;
    
    /**
     * Written by both saveCurrentTime and saveMainLongD, and read by getMainLongC. Whichever
     * writer ran last decides the value.
     */
    public static final String longKeyB;
    
    /**
     * Written to mainPrefsFile by saveMainLong.
     */
    public static final String longKeyC;
    
    /**
     * Written by saveDefaultLong and read by getLongDefault in defaultPrefsFile.
     */
    public static final String longKeyD;
    
    /**
     * Written to mainPrefsFile by saveMainString.
     */
    public static final String stringKeyC;
    
    /**
     * Written by saveMainStringB and read back as a raw string by getPushSwitchJson. This key is
     * distinct from pushSwitchKey.
     */
    public static final String stringKeyD;
    
    /**
     * Written by saveMainStringC and read by getMainString in mainPrefsFile.
     */
    public static final String stringKeyE;
    
    /**
     * Written by saveMainStringCommit and read by getMainStringB in mainPrefsFile.
     */
    public static final String stringKeyF;
    
    /**
     * Written to defaultPrefsFile by saveDefaultFlagSync with commit().
     */
    public static final String boolKeyI;
    
    /**
     * Written by saveMainFlagC and read by getMainFlagTrue, which gives true until false is
     * stored.
     */
    public static final String flagKeyTrue;
    
    /**
     * Written by saveMainFlagB and read by getMainFlagDefaultTrue, which also defaults to true.
     */
    public static final String flagKeyDefaultTrue;
    
    /**
     * Read by getRetryInterval, which falls back to 3000 when the key is absent.
     */
    public static final String retryIntervalKey;
    
    /**
     * Written by saveLocationModelB, and through it by saveLocation. Read by getLocationModel, and
     * through it by getLocation.
     */
    public static final String locationKey;
    
    /**
     * Holds the JSON form of a PushSwitchBean, written by savePushSwitch and read by
     * getPushSwitch.
     */
    public static final String pushSwitchKey;
    
    /**
     * Holds the JSON form of a CityInfo, written by saveCityInfo and read by getCityInfo.
     */
    public static final String cityInfoKey;
    
    /**
     * Written by saveLocationModel and read by getLocationModelB. This is a different entry from
     * locationKey.
     */
    public static final String locationKeyB;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Assigned in this block rather than at its declaration. Java finishes the whole static
        // block before any static method of the class runs, so every method sees the final file
        // name.
        mainPrefsFile = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        retryIntervalKey = StringDecoder.decode("");
        StringDecoder.decode("");
        flagKeyTrue = StringDecoder.decode("");
        boolKeyH = StringDecoder.decode("");
        StringDecoder.decode("");
        intKey = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        boolKeyC = StringDecoder.decode("");
        boolKeyB = StringDecoder.decode("");
        StringDecoder.decode("");
        longKeyA = StringDecoder.decode("");
        StringDecoder.decode("");
        longKeyB = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        longKeyC = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        stringKeyC = StringDecoder.decode("");
        StringDecoder.decode("");
        stringKeyD = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        flagKeyDefaultTrue = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        intKeyC = StringDecoder.decode("");
        intKeyD = StringDecoder.decode("");
        intKeyJ = StringDecoder.decode("");
        intKeyF = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        stringKeyE = StringDecoder.decode("");
        stringKeyF = StringDecoder.decode("");
        locationKey = StringDecoder.decode("");
        locationKeyB = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        boolKeyD = StringDecoder.decode("");
        pushSwitchKey = StringDecoder.decode("");
        boolKeyF = StringDecoder.decode("");
        boolKeyI = StringDecoder.decode("");
        cityInfoKey = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        intKeyG = StringDecoder.decode("");
        longKeyD = StringDecoder.decode("");
        intKeyH = StringDecoder.decode("");
        intKeyI = StringDecoder.decode("");
        intKeyE = StringDecoder.decode("");
        boolKeyG = StringDecoder.decode("");
        StringDecoder.decode("");
        boolKeyE = StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * 保存默认文件的 int 值
     *
     * @param context 上下文
     * @param value 键值
     */
    public static void saveDefaultInt(Context context, int value) {
        // apply() updates the in-memory copy at once and writes to disk in the background.
        // getSearchInt reads this same key and file, so it returns the new value straight away.
        SharedPreferences sharedPreferences = context.getSharedPreferences(defaultPrefsFile, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(intKeyH, value).apply();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Description: 获取搜索偏好文件中指定键的值
     */
    public static String getPrefString(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(searchPrefsFile, Context.MODE_PRIVATE);
        // An absent key yields "" rather than null, so a caller cannot tell a missing entry from a
        // stored empty string.
        String value = preferences.getString(key, "");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    /**
     * 保存城市信息
     */
    public static void saveCityInfo(Context context, CityInfo cityInfo) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // fastjson serialises the bean's properties into a JSON string, which getCityInfo later
        // parses back into a new CityInfo.
        String cityJson = JSON.toJSONString(cityInfo);
        sharedPreferences.edit().putString(cityInfoKey, cityJson).apply();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void saveFlag(Context context, boolean isFirst) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(boolKeyE, isFirst).apply();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static LocationModel getLocationModel(Context context) {
        // A null default keeps "never saved" distinct. TextUtils.isEmpty treats both null and ""
        // as missing, and either case returns null before any parsing.
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        String modelJson = sharedPreferences.getString(locationKey, null);
        StringDecoder.decode("");
        String content = StringDecoder.decode("") + modelJson;
        if (TextUtils.isEmpty(modelJson)) {
            if (Build.BRAND.equals("")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return null;
        }
        // The value read here comes from locationKey, which saveLocationModelB and saveLocation
        // write. saveLocationModel writes locationKeyB instead, and only getLocationModelB reads
        // that entry.
        LocationModel locationModel = JSON.parseObject(modelJson, LocationModel.class);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return locationModel;
    }

    /**
     * 保存推送设置
     *
     * @param context 上下文
     * @param bean 设置
     */
    public static void savePushSwitch(Context context, PushSwitchBean bean) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // Stored as JSON under pushSwitchKey so that getPushSwitch can rebuild the bean. Each save
        // replaces the whole object rather than merging fields.
        sharedPreferences.edit().putString(pushSwitchKey, JSON.toJSONString(bean)).apply();
        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Description: 提交缓存 boolKeyF
     */
    public static void saveDefaultFlag(Context context, Boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(defaultPrefsFile, Context.MODE_PRIVATE);
        // commit() writes to disk on the calling thread before it returns, unlike the apply() used
        // by most setters. The value is therefore persisted once this method ends, at the cost of
        // blocking the caller.
        preferences.edit().putBoolean(boolKeyF, value).commit();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 保存基础 long
     *
     * @param context 上下文
     * @param value 键值
     */
    public static void saveMainLong(Context context, long value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong(longKeyC, value).apply();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static String getPushSwitchJson(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // Returns the raw string under stringKeyD, which saveMainStringB stores. It does not read
        // pushSwitchKey, so it does not reflect what savePushSwitch saves.
        String json = sharedPreferences.getString(stringKeyD, "");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return json;
    }

    public static int getAppInt() {
        // The Context is whatever ActivityUtils holds instead of a parameter. The method pairs
        // with saveAppIntA, which writes intKeyF in the same file.
        Context context = ActivityUtils.getInstance().getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        int value = sharedPreferences.getInt(intKeyF, 0);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    /**
     * Description: 提交缓存 boolKey
     */
    public static void saveDefaultFlagApply(Context context, Boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(defaultPrefsFile, Context.MODE_PRIVATE);
        // Uses the same key and file that getDefaultFlagB and isLocationSaved read, so passing
        // true makes both return true.
        preferences.edit().putBoolean(boolKey, value).apply();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /* 主偏好文件中获取 boolKeyG */
    public static boolean getDefaultFlag(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // Reads mainPrefsFile, not defaultPrefsFile, and returns false while boolKeyG is absent.
        boolean isDefault = sharedPreferences.getBoolean(boolKeyG, false);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return isDefault;
    }

    /**
     * 保存位置
     * @param context 上下文
     * @param location 位置
     */
    public static void saveLocationModel(Context context, LocationModel location) {
        // A null location removes the key instead of storing JSON. A later getLocationModelB then
        // finds nothing and returns null.
        if (location != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
            sharedPreferences.edit().putString(locationKeyB, JSON.toJSONString(location)).apply();
        } else {
            SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
            sharedPreferences.edit().remove(locationKeyB).apply();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void saveAppIntA(int value) {
        Context context = ActivityUtils.getInstance().getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // Pairs with getAppInt; both resolve the Context through ActivityUtils.
        sharedPreferences.edit().putInt(intKeyF, value).apply();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void saveDefaultIntB(Context context, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(defaultPrefsFile, Context.MODE_PRIVATE);
        // Pairs with getDefaultIntD, which returns this value or 0 if it was never saved.
        sharedPreferences.edit().putInt(intKeyG, value).apply();
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void saveMainStringCommit(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // Uses commit(), so the string is on disk before the method returns; getMainStringB reads
        // it back.
        sharedPreferences.edit().putString(stringKeyF, value).commit();
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void saveDefaultFlagSync(Context context, Boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(defaultPrefsFile, Context.MODE_PRIVATE);
        // commit() blocks until the boolean is written to defaultPrefsFile.
        prefs.edit().putBoolean(boolKeyI, value).commit();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static CityInfo getCityInfo(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // "" is the absent marker, so a fresh install gives null. A saved city comes back as a new
        // object parsed from its JSON, not the instance that was passed to saveCityInfo.
        String cityJson = sharedPreferences.getString(cityInfoKey, "");
        if (TextUtils.isEmpty(cityJson)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return null;
        }
        CityInfo cityInfo = JSON.parseObject(cityJson, CityInfo.class);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return cityInfo;
    }

    public static void saveMainLongB(Context context, long value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // Pairs with getMainLong, which returns 0 until this has run.
        sharedPreferences.edit().putLong(longKeyA, value).apply();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 保存当前时间
     * @param context 上下文
     */
    public static void saveCurrentTime(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // Stores wall-clock milliseconds since the epoch. saveMainLongD writes the same key, so
        // getMainLongC returns whichever of the two ran last; for example, saveMainLongD(ctx, 5)
        // followed by saveCurrentTime gives the current time.
        sharedPreferences.edit().putLong(longKeyB, System.currentTimeMillis()).apply();
        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public static int getDefaultInt(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(defaultPrefsFile, Context.MODE_PRIVATE);
        // Pairs with saveDefaultIntF in defaultPrefsFile and gives 0 when absent.
        int value = sharedPreferences.getInt(intKeyI, 0);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    /**
     * 获取到主偏好文件中指定键的值
     * @param context 上下文
     * @return 值
     */
    public static Long getMainLong(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // The primitive long is boxed into Long on return, so the result is never null and is 0
        // when absent.
        long value = sharedPreferences.getLong(longKeyA, 0);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    /**
     * 获取到主偏好文件中指定键的值
     * @param context 上下文
     * @return 值
     */
    public static boolean getMainFlag(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // Pairs with saveMainFlag and gives false when absent.
        boolean flag = sharedPreferences.getBoolean(boolKeyD, false);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return flag;
    }

    /**
     * 获取到主偏好文件中指定键的值
     * @param context 上下文
     * @return 值
     */
    public static Long getMainLongC(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // Gives 0 if neither saveCurrentTime nor saveMainLongD has run. The result is boxed, so it
        // is never null.
        long value = sharedPreferences.getLong(longKeyB, 0);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    public static void saveMainFlag(Context context, boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(boolKeyD, value).apply();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void saveAppIntB(int value) {
        Context context = ActivityUtils.getInstance().getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // Pairs with getAppIntE, which reads intKeyD from the same file.
        sharedPreferences.edit().putInt(intKeyD, value).apply();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void saveMainString(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // Stored with apply(), so the write reaches disk asynchronously.
        sharedPreferences.edit().putString(stringKeyC, value).apply();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static int getSearchInt(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(defaultPrefsFile, Context.MODE_PRIVATE);
        // Reads defaultPrefsFile, not searchPrefsFile. It returns what saveDefaultInt last stored,
        // else 0.
        int value = sharedPreferences.getInt(intKeyH, 0);
        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return value;
    }

    /**
     * 获取到主偏好文件中指定键的值
     * @param context 上下文
     * @return 值
     */
    public static Boolean getMainFlagDefaultTrue(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // The default is true, so this returns true until saveMainFlagB stores false. The boxed
        // Boolean is never null.
        boolean flag = sharedPreferences.getBoolean(flagKeyDefaultTrue, true);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return flag;
    }

    public static int getDefaultIntC(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(defaultPrefsFile, Context.MODE_PRIVATE);
        // Pairs with saveDefaultIntE and gives 0 when absent.
        int value = prefs.getInt(intKeyE, 0);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    public static boolean getMainFlagTrue(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // Pairs with saveMainFlagC. A true default means a fresh install reads true.
        boolean flag = sharedPreferences.getBoolean(flagKeyTrue, true);
        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return flag;
    }

    /**
     * Description: 从默认文件中获取到 intKeyG
     */
    public static int getDefaultIntD(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(defaultPrefsFile, Context.MODE_PRIVATE);
        // Pairs with saveDefaultIntB and gives 0 when absent.
        int value = prefs.getInt(intKeyG, 0);
        for (int i = 0; i < 10; i++) {
        }
        return value;
    }

    /**
     * Description: 从默认文件中获取 longKeyD 值
     */
    public static long getLongDefault(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(defaultPrefsFile, Context.MODE_PRIVATE);
        // Pairs with saveDefaultLong and gives 0 when absent.
        long value = prefs.getLong(longKeyD, 0);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    public static void saveAppIntC(int value) {
        Context context = ActivityUtils.getInstance().getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // Pairs with getAppIntG through the same ActivityUtils Context and file.
        sharedPreferences.edit().putInt(intKeyC, value).apply();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 获取推送设置，为空时返回默认配置
     */
    public static PushSwitchBean getPushSwitch(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        String jsonStr = sharedPreferences.getString(pushSwitchKey, "");
        // Absent or empty JSON yields a freshly constructed PushSwitchBean carrying its
        // constructor's defaults. Changes made to that object are not kept until it is passed to
        // savePushSwitch.
        if (TextUtils.isEmpty(jsonStr)) {
            PushSwitchBean bean = new PushSwitchBean();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return bean;
        }
        // Each call parses a new object, so two calls never share an instance.
        PushSwitchBean bean = JSON.parseObject(jsonStr, PushSwitchBean.class);
        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return bean;
    }

    public static void saveMainStringB(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // getPushSwitchJson returns exactly this string.
        sharedPreferences.edit().putString(stringKeyD, value).apply();
        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public static void saveMainFlagB(Context context, boolean isFirst) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // Storing false here is the only way shown to make getMainFlagDefaultTrue return false.
        sharedPreferences.edit().putBoolean(flagKeyDefaultTrue, isFirst).apply();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 默认文件中获取 boolKey
     */
    public static Boolean getDefaultFlagB(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(defaultPrefsFile, Context.MODE_PRIVATE);
        // false when absent. The primitive is boxed into a Boolean on return, so isLocationSaved
        // can unbox it without a null check.
        boolean isEnable = prefs.getBoolean(boolKey, false);
        for (int i = 0; i < 10; i++) {
        }
        return isEnable;
    }

    /* 默认文件中获取到 cachedStringKeyB */
    public static String getDefaultString(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(defaultPrefsFile, Context.MODE_PRIVATE);
        // Gives "" when cachedStringKeyB is absent.
        String flag = prefs.getString(cachedStringKeyB, "");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return flag;
    }

    /**
     * 获取到主偏好文件中指定键的值
     * @param context 上下文
     * @return 值
     */
    public static String getMainString(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // Pairs with saveMainStringC and gives "" when absent.
        String cityName = sharedPreferences.getString(stringKeyE, "");
        for (int i = 0; i < 10; i++) {
        }
        return cityName;
    }

    public static void saveMainLongD(Context context, long value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // Overwrites the timestamp that saveCurrentTime stores under the same key.
        sharedPreferences.edit().putLong(longKeyB, value).apply();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void saveDefaultIntE(Context context, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(defaultPrefsFile, Context.MODE_PRIVATE);
        // getDefaultIntC reads this value back.
        sharedPreferences.edit().putInt(intKeyE, value).apply();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void saveDefaultLong(Context context, long value) {
        SharedPreferences prefs = context.getSharedPreferences(defaultPrefsFile, Context.MODE_PRIVATE);
        // getLongDefault reads this value back, or 0 if it was never saved.
        prefs.edit().putLong(longKeyD, value).apply();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void saveAppIntD(int value) {
        Context context = ActivityUtils.getInstance().getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // getAppIntF reads intKeyJ from the same file.
        sharedPreferences.edit().putInt(intKeyJ, value).apply();
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void saveDefaultString(Context context, String value) {
        SharedPreferences prefs = context.getSharedPreferences(defaultPrefsFile, Context.MODE_PRIVATE);
        // Stores searchKey in defaultPrefsFile. getPrefString opens searchPrefsFile, so it does
        // not see this value.
        prefs.edit().putString(searchKey, value).apply();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static String getMainStringB(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // Gives "" when absent. The value is the string that saveMainStringCommit wrote.
        String cityName = sharedPreferences.getString(stringKeyF, "");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return cityName;
    }

    public static int getRetryInterval(Context context) {
        int it = 3000;
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // 3000 is returned only when retryIntervalKey is absent. Any stored value, even 0, is
        // returned as is.
        int retryInterval = sharedPreferences.getInt(retryIntervalKey, it);
        for (int i = 0; i < 10; i++) {
        }
        return retryInterval;
    }

    public static String getDefaultStringB(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(defaultPrefsFile, Context.MODE_PRIVATE);
        // Gives "" when cachedStringKey is absent.
        String flag = prefs.getString(cachedStringKey, "");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return flag;
    }

    public static void saveMainFlagC(Context context, boolean isFirst) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // getMainFlagTrue reads this value back.
        sharedPreferences.edit().putBoolean(flagKeyTrue, isFirst).apply();
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Description: 主偏好文件中获取到 boolKeyC
     */
    public static boolean getDefaultFlagC(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // Reads mainPrefsFile, where saveMainFlagE writes, and gives false when absent.
        boolean flag = prefs.getBoolean(boolKeyC, false);
        for (int i = 0; i < 10; i++) {
        }
        return flag;
    }

    public static int getMainInt(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // Gives 0 when intKey is absent.
        int value = sharedPreferences.getInt(intKey, 0);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    public static int getAppIntE() {
        Context context = ActivityUtils.getInstance().getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // Returns what saveAppIntB stored, or 0.
        int value = sharedPreferences.getInt(intKeyD, 0);
        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return value;
    }

    public static void saveMainFlagD(Context context, boolean isFirst) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // Stored with apply() in mainPrefsFile.
        sharedPreferences.edit().putBoolean(boolKeyB, isFirst).apply();
        for (int i = 0; i < 10; i++) {
        }
    }

    public static int getAppIntF() {
        Context context = ActivityUtils.getInstance().getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // Returns what saveAppIntD stored, or 0.
        int value = sharedPreferences.getInt(intKeyJ, 0);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * 保存位置
     * @param context 上下文
     * @param location 位置
     */
    public static void saveLocationModelB(Context context, LocationModel location) {
        // A null location removes locationKey, so getLocationModel and getLocation then return
        // null.
        if (location != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
            sharedPreferences.edit().putString(locationKey, JSON.toJSONString(location)).apply();
        } else {
            SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
            sharedPreferences.edit().remove(locationKey).apply();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static LocationModel getLocationModelB(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // Uses the same null-or-empty check as getLocationModel but reads locationKeyB, which
        // saveLocationModel writes.
        String modelJson = sharedPreferences.getString(locationKeyB, null);
        StringDecoder.decode("");
        String cityTxt = StringDecoder.decode("") + modelJson;
        if (TextUtils.isEmpty(modelJson)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return null;
        }
        LocationModel model = JSON.parseObject(modelJson, LocationModel.class);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return model;
    }

    public static int getAppIntG() {
        Context context = ActivityUtils.getInstance().getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // Returns what saveAppIntC stored, or 0.
        int value = sharedPreferences.getInt(intKeyC, 0);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    public static void saveDefaultIntF(Context context, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(defaultPrefsFile, Context.MODE_PRIVATE);
        // getDefaultInt reads this value back.
        sharedPreferences.edit().putInt(intKeyI, value).apply();
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void saveMainStringC(Context context, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // getMainString reads this value back.
        sharedPreferences.edit().putString(stringKeyE, value).apply();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void saveDefaultFlagD(Context context, boolean isEnable) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // Writes mainPrefsFile, not defaultPrefsFile.
        sharedPreferences.edit().putBoolean(boolKeyH, isEnable).apply();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void saveMainFlagE(Context context, boolean isFirst) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE);
        // getDefaultFlagC reads this value back.
        sharedPreferences.edit().putBoolean(boolKeyC, isFirst).apply();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /** The saved location (the one {@link #getLocationModel} reads). */
    public static LocationModel getLocation(Context context) {
        // Pairs with saveLocation, since both end on locationKey.
        return getLocationModel(context);
    }

    public static void saveLocation(Context context, LocationModel location) {
        // Goes through saveLocationModelB, so a null location clears the entry and getLocation
        // then returns null.
        saveLocationModelB(context, location);
    }

    /** Whether a location was taken before (the flag {@link #getDefaultFlagB} reads). */
    public static boolean isLocationSaved(Context context) {
        // The Boolean from getDefaultFlagB comes from getBoolean and is unboxed here without a
        // null check.
        return getDefaultFlagB(context);
    }

    /** Whether the user has set the weather reminders of the saved cities. */
    public static void saveRemindState(Context context, boolean remindSet) {
        // Uses a literal key in mainPrefsFile rather than a static field.
        context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE).edit().putBoolean("remind_state", remindSet).apply();
    }

    /** The last weather summary of the periodic refresh. */
    public static void saveWeatherJson(Context context, String json) {
        // Under SharedPreferences rules, passing a null json to putString acts like removing the
        // key.
        context.getSharedPreferences(mainPrefsFile, Context.MODE_PRIVATE).edit().putString("weather_json", json).apply();
    }

    public static String getString(String key) {
        // Delegates to PrefsHelper, which decides which file it uses; this class's file names play
        // no part.
        return PrefsHelper.getString(key);
    }

    public static void putString(String key, String value) {
        // Delegates to PrefsHelper, so a value written here is seen through getString with the
        // same key, not through this class's own getters.
        PrefsHelper.putString(key, value);
    }

    public static long getLong(String key) {
        // Any default for an absent key comes from PrefsHelper.
        return PrefsHelper.getLong(key);
    }

    public static void putLong(String key, long value) {
        // Delegates to PrefsHelper, so a value written here is read back through getLong with the
        // same key.
        PrefsHelper.putLong(key, value);
    }
}
