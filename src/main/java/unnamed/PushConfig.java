/*
 * Holds the settings for push notifications and keep-alive services as public fields on one
 * object. Nested Builder keeps its own copy of each setting with defaults, and build() copies them
 * into a new PushConfig through the static setters. Each static setter stores a value on the given
 * config and returns that value. build() also hands the keep-alive flag to NetworkUtils2 and
 * ServiceKeeper, and fills extraParam from subtitle when it is empty. The static methods at the
 * end read a user switch from shared preferences and a restricted mode from FeatureToggle.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.elravo.keeplivedemo.NotificationConfig;

import java.util.List;

/**
 * Instances are meant to come from Builder.build(). A bare new PushConfig() has none of the
 * Builder defaults, such as logLevel 1, trackEnabled true and appId "". It also skips the
 * keep-alive calls that build() makes.
 */
public class PushConfig {
	/**
	 * Starts at 0. Builder has a retryCount field but no setter, so a built config holds 0 unless
	 * that Builder field is assigned directly.
	 */
	public int retryCount;
	/**
	 * The non-null mark is not enforced. A bare instance starts with appId null, while Builder
	 * starts it at "", so a built config holds "" unless setAppId passed something else.
	 */
	@NonNull
	public String appId;
	public Object extra;
	public String userId;
	public String channel;
	public boolean debugMode;
	public boolean notifyEnabled;
	/**
	 * Holds the list reference exactly as passed, so later changes to the caller's list also show
	 * through this config.
	 */
	public List<Class<?>> serviceClasses;
	public boolean keepAliveEnabled;
	public String versionName;
	/**
	 * Nothing in this file checks this mark or the one on activityClass. build() copies both as
	 * they are, so a Builder without setServiceClass yields a config with serviceClass null.
	 */
	@NonNull
	public Class<?> serviceClass;
	public boolean trackEnabled;
	public String channelName;
	public String deviceId;
	public NotificationConfig notificationConfig;
	@NonNull
	public Class<?> activityClass;
	public String category;
	public String title;
	/**
	 * Plain int with no range check here: 0 on a bare instance, 1 when built through Builder.
	 */
	public int logLevel;
	public PushListener listener;
	public String appName;
	public EventHandler eventHandler;
	public boolean logEnabled;
	public String packageName;
	public String productIdPrefix;
	/**
	 * Besides its own use, it is the fallback that build() copies into extraParam when extraParam
	 * is empty.
	 */
	public String subtitle = "";
	/**
	 * Kept as text, not a number, so readers must parse it themselves. Whatever text a setter gets
	 * is stored unchecked.
	 */
	public String timeoutMs = "200000";
	public String iconName = "";
	public String smallIcon = "";
	public String largeIcon = "";
	public String notifyText = "";
	/**
	 * Defaults to 0 on both this class and Builder, and no range is enforced here.
	 */
	public int priority = 0;
	public String message = "";
	public String tag = "";
	public String pushKey = "";
	public String alias = "";
	public String sound = "";
	public String token = "";
	public String imageUrl = "";
	/**
	 * Default tracking endpoint. sensorsTestUrl is a separate value, and nothing in this class
	 * chooses between the two, for example by debugMode.
	 */
	public String sensorsUrl = "https://tracking.example:4006/sa?project=demo";
	public String sensorsTestUrl = "http://trackingtest.example/sa?project=demo_test";
	public String extraParam = "";
	public boolean autoStart = false;
	/**
	 * toolUrl and toolTestUrl have getters but no setter and no Builder field, so they keep these
	 * defaults unless the fields are assigned directly.
	 */
	public String toolUrl = "https://tool.example/";
	public String toolTestUrl = "https://testtool.example/";

	/**
	 * Each static setter in this block stores its argument on config and returns that same
	 * argument, so a caller can assign and use the value in one expression. A null config throws
	 * NullPointerException at the assignment.
	 */
	public static String setPushKey(PushConfig config, String pushKey) {
		config.pushKey = pushKey;
		if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("i am a java");
		}
		return pushKey;
	}

	public static String setPackageName(PushConfig config, String packageName) {
		config.packageName = packageName;
		if(Math.floorDiv(12, 10) < 0)
		{
			System.out.println("no, I am going to eat launch");
		}
		return packageName;
	}

	public static boolean setTrackEnabled(PushConfig config, boolean trackEnabled) {
		config.trackEnabled = trackEnabled;
		if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("code to eat roast chicken");
		}
		return trackEnabled;
	}

	public static boolean setNotifyEnabled(PushConfig config, boolean notifyEnabled) {
		config.notifyEnabled = notifyEnabled;
		if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("i am a java");
		}
		return notifyEnabled;
	}

	public static String setTitle(PushConfig config, String title) {
		config.title = title;
		if(Math.floorDiv(12, 10) < 0)
		{
			System.out.println("no, I am going to eat launch");
		}
		return title;
	}

	public static String setAppId(PushConfig config, String appId) {
		config.appId = appId;
		if(Math.floorDiv(12, 10) < 0)
		{
			System.out.println("no, I am going to eat launch");
		}
		return appId;
	}

	public static String setSensorsTestUrl(PushConfig config, String sensorsTestUrl) {
		config.sensorsTestUrl = sensorsTestUrl;
		if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("code to eat roast chicken");
		}
		return sensorsTestUrl;
	}

	public static String setTimeoutMs(PushConfig config, String timeoutMs) {
		config.timeoutMs = timeoutMs;
		if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("code to eat roast chicken");
		}
		return timeoutMs;
	}

	public static boolean setDebugMode(PushConfig config, boolean debugMode) {
		config.debugMode = debugMode;
		if(67108864L > System.currentTimeMillis())
		{
			System.out.println("i will go to cinema but not a kfc");
		}
		return debugMode;
	}

	public static String setSmallIcon(PushConfig config, String smallIcon) {
		config.smallIcon = smallIcon;
		if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("code to eat roast chicken");
		}
		return smallIcon;
	}

	public static String setProductIdPrefix(PushConfig config, String productIdPrefix) {
		config.productIdPrefix = productIdPrefix;
		if(67108864L > System.currentTimeMillis())
		{
			System.out.println("i will go to cinema but not a kfc");
		}
		return productIdPrefix;
	}

	public static String setMessage(PushConfig config, String message) {
		config.message = message;
		if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("i am a java");
		}
		return message;
	}

	public static boolean setLogEnabled(PushConfig config, boolean logEnabled) {
		config.logEnabled = logEnabled;
		if(67108864L > System.currentTimeMillis())
		{
			System.out.println("i will go to cinema but not a kfc");
		}
		return logEnabled;
	}

	public static int setPriority(PushConfig config, int priority) {
		config.priority = priority;
		if(Math.floorDiv(12, 10) < 0)
		{
			System.out.println("no, I am going to eat launch");
		}
		return priority;
	}

	public static int setLogLevel(PushConfig config, int logLevel) {
		config.logLevel = logLevel;
		if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("i am a java");
		}
		return logLevel;
	}

	public static String setSound(PushConfig config, String sound) {
		config.sound = sound;
		if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("i am a java");
		}
		return sound;
	}

	public static String setLargeIcon(PushConfig config, String largeIcon) {
		config.largeIcon = largeIcon;
		if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("code to eat roast chicken");
		}
		return largeIcon;
	}

	/**
	 * Holds the listener reference as given; the config keeps it reachable for as long as the
	 * config itself is.
	 */
	public static PushListener setListener(PushConfig config, PushListener listener) {
		config.listener = listener;
		if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("i am a java");
		}
		return listener;
	}

	public static String setAlias(PushConfig config, String alias) {
		config.alias = alias;
		for(int i = 0; i < 10; i++) {}
		return alias;
	}

	/**
	 * Stores the reference, not a copy, so later changes to that NotificationConfig object show
	 * through this config.
	 */
	public static NotificationConfig setNotificationConfig(PushConfig config, NotificationConfig notificationConfig) {
		config.notificationConfig = notificationConfig;
		for(int i = 0; i < 10; i++) {}
		return notificationConfig;
	}

	public static String setVersionName(PushConfig config, String versionName) {
		config.versionName = versionName;
		if(67108864L > System.currentTimeMillis())
		{
			System.out.println("i will go to cinema but not a kfc");
		}
		return versionName;
	}

	public static Object setExtra(PushConfig config, Object extra) {
		config.extra = extra;
		if(67108864L > System.currentTimeMillis())
		{
			System.out.println("i will go to cinema but not a kfc");
		}
		return extra;
	}

	/**
	 * Takes and returns a raw Class, so no generic check applies. A null argument is stored
	 * without complaint.
	 */
	public static Class setServiceClass(PushConfig config, Class serviceClass) {
		config.serviceClass = serviceClass;
		if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("code to eat roast chicken");
		}
		return serviceClass;
	}

	public static String setTag(PushConfig config, String tag) {
		config.tag = tag;
		if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("i am a java");
		}
		return tag;
	}

	/**
	 * Only stores the flag on this config. Handing it to NetworkUtils2 and ServiceKeeper happens
	 * in Builder.build(), so calling this directly on an existing config does not reach them.
	 */
	public static boolean setKeepAliveEnabled(PushConfig config, boolean keepAliveEnabled) {
		config.keepAliveEnabled = keepAliveEnabled;
		if(67108864L > System.currentTimeMillis())
		{
			System.out.println("i will go to cinema but not a kfc");
		}
		return keepAliveEnabled;
	}

	public static String setCategory(PushConfig config, String category) {
		config.category = category;
		if(67108864L > System.currentTimeMillis())
		{
			System.out.println("i will go to cinema but not a kfc");
		}
		return category;
	}

	public static String setUserId(PushConfig config, String userId) {
		config.userId = userId;
		if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("code to eat roast chicken");
		}
		return userId;
	}

	public static String setSensorsUrl(PushConfig config, String sensorsUrl) {
		config.sensorsUrl = sensorsUrl;
		if(Math.floorDiv(12, 10) < 0)
		{
			System.out.println("no, I am going to eat launch");
		}
		return sensorsUrl;
	}

	/**
	 * Stores the list reference as given, raw-typed; the same list object is then shared with
	 * whoever passed it.
	 */
	public static List setServiceClasses(PushConfig config, List serviceClasses) {
		config.serviceClasses = serviceClasses;
		if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("code to eat roast chicken");
		}
		return serviceClasses;
	}

	public static String setImageUrl(PushConfig config, String imageUrl) {
		config.imageUrl = imageUrl;
		if(67108864L > System.currentTimeMillis())
		{
			System.out.println("i will go to cinema but not a kfc");
		}
		return imageUrl;
	}

	/**
	 * build() calls this once with the Builder's extraParam. When that value is null or empty it
	 * calls it again with the subtitle, and the second call wins.
	 */
	public static String setExtraParam(PushConfig config, String extraParam) {
		config.extraParam = extraParam;
		if(67108864L > System.currentTimeMillis())
		{
			System.out.println("i will go to cinema but not a kfc");
		}
		return extraParam;
	}

	/**
	 * Reference stored as given. Built configs hold null here unless the Builder's eventHandler
	 * field was assigned directly, since Builder has no setter for it.
	 */
	public static EventHandler setEventHandler(PushConfig config, EventHandler eventHandler) {
		config.eventHandler = eventHandler;
		if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("i am a java");
		}
		return eventHandler;
	}

	public static String setNotifyText(PushConfig config, String notifyText) {
		config.notifyText = notifyText;
		if(67108864L > System.currentTimeMillis())
		{
			System.out.println("i will go to cinema but not a kfc");
		}
		return notifyText;
	}

	public static String setIconName(PushConfig config, String iconName) {
		config.iconName = iconName;
		if(Math.floorDiv(12, 10) < 0)
		{
			System.out.println("no, I am going to eat launch");
		}
		return iconName;
	}

	public static int setRetryCount(PushConfig config, int retryCount) {
		config.retryCount = retryCount;
		if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("i am a java");
		}
		return retryCount;
	}

	public static String setChannelName(PushConfig config, String channelName) {
		config.channelName = channelName;
		if(Math.floorDiv(12, 10) < 0)
		{
			System.out.println("no, I am going to eat launch");
		}
		return channelName;
	}

	public static Class setActivityClass(PushConfig config, Class activityClass) {
		config.activityClass = activityClass;
		for(int i = 0; i < 10; i++) {}
		return activityClass;
	}

	public static String setToken(PushConfig config, String token) {
		config.token = token;
		for(int i = 0; i < 10; i++) {}
		return token;
	}

	public static String setAppName(PushConfig config, String appName) {
		config.appName = appName;
		if(Math.floorDiv(12, 10) < 0)
		{
			System.out.println("no, I am going to eat launch");
		}
		return appName;
	}

	/**
	 * Builder.build() passes the subtitle here and may pass the same value to setExtraParam as
	 * well.
	 */
	public static String setSubtitle(PushConfig config, String subtitle) {
		config.subtitle = subtitle;
		if(67108864L > System.currentTimeMillis())
		{
			System.out.println("i will go to cinema but not a kfc");
		}
		return subtitle;
	}

	public static String setDeviceId(PushConfig config, String deviceId) {
		config.deviceId = deviceId;
		if(Math.floorDiv(12, 10) < 0)
		{
			System.out.println("no, I am going to eat launch");
		}
		return deviceId;
	}

	public static String setChannel(PushConfig config, String channel) {
		config.channel = channel;
		for(int i = 0; i < 10; i++) {}
		return channel;
	}

	public static boolean setAutoStart(PushConfig config, boolean autoStart) {
		config.autoStart = autoStart;
		if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("code to eat roast chicken");
		}
		return autoStart;
	}

	/**
	 * Like the other getters here, returns the field's current value without copying. Right after
	 * build() it matches what the Builder held.
	 */
	public String getNotifyText() {
		String notifyText = this.notifyText;
		if(67108864L > System.currentTimeMillis())
		{
			System.out.println("i will go to cinema but not a kfc");
		}
		return notifyText;
	}

	/**
	 * Returns null unless the Builder's setUserId was called, because neither class gives userId a
	 * default.
	 */
	public String getUserId() {
		String userId = this.userId;
		for(int i = 0; i < 10; i++) {}
		return userId;
	}

	/**
	 * Null on built configs unless the Builder's packageName field was assigned directly; Builder
	 * has no setter for it.
	 */
	public String getPackageName() {
		String packageName = this.packageName;
		if(67108864L > System.currentTimeMillis())
		{
			System.out.println("i will go to cinema but not a kfc");
		}
		return packageName;
	}

	/**
	 * Returns the default unless the public field was reassigned, since no setter for it exists in
	 * either class.
	 */
	public String getToolUrl() {
		String toolUrl = this.toolUrl;
		for(int i = 0; i < 10; i++) {}
		return toolUrl;
	}

	public String getMessage() {
		String message = this.message;
		for(int i = 0; i < 10; i++) {}
		return message;
	}

	public String getSmallIcon() {
		String smallIcon = this.smallIcon;
		if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("i am a java");
		}
		return smallIcon;
	}

	public String getToolTestUrl() {
		String toolTestUrl = this.toolTestUrl;
		if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("i am a java");
		}
		return toolTestUrl;
	}

	public String getPushKey() {
		String pushKey = this.pushKey;
		if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("code to eat roast chicken");
		}
		return pushKey;
	}

	/**
	 * Returns 0 unless the Builder's setPriority supplied another value.
	 */
	public int getPriority() {
		int priority = this.priority;
		if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("code to eat roast chicken");
		}
		return priority;
	}

	/**
	 * Returns the stored list itself, so changes made through the result also change this config
	 * and the caller's original list.
	 */
	public List<Class<?>> getServiceClasses() {
		List<Class<?>> serviceClasses = this.serviceClasses;
		if(67108864L > System.currentTimeMillis())
		{
			System.out.println("i will go to cinema but not a kfc");
		}
		return serviceClasses;
	}

	public String getSubtitle() {
		String subtitle = this.subtitle;
		if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("i am a java");
		}
		return subtitle;
	}

	/**
	 * Returns the stored value even when debugMode is true; choosing the test endpoint is up to
	 * the caller.
	 */
	public String getSensorsUrl() {
		String sensorsUrl = this.sensorsUrl;
		if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("i am a java");
		}
		return sensorsUrl;
	}

	/**
	 * Built configs default to "" here, so callers get empty text rather than null when no alias
	 * was set.
	 */
	public String getAlias() {
		String alias = this.alias;
		if(Math.floorDiv(12, 10) < 0)
		{
			System.out.println("no, I am going to eat launch");
		}
		return alias;
	}

	/**
	 * Null on built configs unless the Builder's title field was assigned directly, because
	 * Builder has no setter for title.
	 */
	public String getTitle() {
		String title = this.title;
		if(Math.floorDiv(12, 10) < 0)
		{
			System.out.println("no, I am going to eat launch");
		}
		return title;
	}

	/**
	 * Returns text. A caller needing a number must parse it: the default "200000" parses to
	 * 200000, while arbitrary text stored by a setter may not parse at all.
	 */
	public String getTimeoutMs() {
		String timeoutMs = this.timeoutMs;
		if(67108864L > System.currentTimeMillis())
		{
			System.out.println("i will go to cinema but not a kfc");
		}
		return timeoutMs;
	}

	/**
	 * True by default for configs made through Builder, false for bare instances.
	 */
	public boolean isTrackEnabled() {
		boolean trackEnabled = this.trackEnabled;
		if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("code to eat roast chicken");
		}
		return trackEnabled;
	}

	/**
	 * Right after build(), this is empty only when both extraParam and subtitle were empty in the
	 * Builder.
	 */
	public String getExtraParam() {
		String extraParam = this.extraParam;
		if(Math.floorDiv(12, 10) < 0)
		{
			System.out.println("no, I am going to eat launch");
		}
		return extraParam;
	}

	public String getSensorsTestUrl() {
		String sensorsTestUrl = this.sensorsTestUrl;
		if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("i am a java");
		}
		return sensorsTestUrl;
	}

	public String getImageUrl() {
		String imageUrl = this.imageUrl;
		if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("code to eat roast chicken");
		}
		return imageUrl;
	}

	/**
	 * May return null: Builder's listener field has no default and no setter.
	 */
	public PushListener getListener() {
		PushListener listener = this.listener;
		if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("i am a java");
		}
		return listener;
	}

	public boolean isLogEnabled() {
		boolean logEnabled = this.logEnabled;
		for(int i = 0; i < 10; i++) {}
		return logEnabled;
	}

	/**
	 * Builder defaults token to "" and has no setter for it, so built configs return "" unless
	 * that Builder field was assigned.
	 */
	public String getToken() {
		String token = this.token;
		if(Math.floorDiv(12, 10) < 0)
		{
			System.out.println("no, I am going to eat launch");
		}
		return token;
	}

	/**
	 * Returns 1 for a config built without setLogLevel, and 0 for a bare instance.
	 */
	public int getLogLevel() {
		int logLevel = this.logLevel;
		if(67108864L > System.currentTimeMillis())
		{
			System.out.println("i will go to cinema but not a kfc");
		}
		return logLevel;
	}

	/**
	 * May return null: no default handler is given anywhere in this file.
	 */
	public EventHandler getEventHandler() {
		EventHandler eventHandler = this.eventHandler;
		if(67108864L > System.currentTimeMillis())
		{
			System.out.println("i will go to cinema but not a kfc");
		}
		return eventHandler;
	}

	public String getTag() {
		String tag = this.tag;
		if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
		{
			System.out.println("i am a java");
		}
		return tag;
	}

	/**
	 * False unless the Builder's setAutoStart(true) was called.
	 */
	public boolean isAutoStart() {
		boolean autoStart = this.autoStart;
		if(Math.floorDiv(12, 10) < 0)
		{
			System.out.println("no, I am going to eat launch");
		}
		return autoStart;
	}

	public String getLargeIcon() {
		String largeIcon = this.largeIcon;
		if(Math.floorDiv(12, 10) < 0)
		{
			System.out.println("no, I am going to eat launch");
		}
		return largeIcon;
	}

	public boolean isDebugMode() {
		boolean debugMode = this.debugMode;
		for(int i = 0; i < 10; i++) {}
		return debugMode;
	}

	public String getSound() {
		String sound = this.sound;
		for(int i = 0; i < 10; i++) {}
		return sound;
	}

	/**
	 * Null unless the Builder's setAppName was called.
	 */
	public String getAppName() {
		String appName = this.appName;
		for(int i = 0; i < 10; i++) {}
		return appName;
	}

	/**
	 * See the retryCount field: built configs hold 0 unless the Builder field was assigned
	 * directly.
	 */
	public int getRetryCount() {
		int retryCount = this.retryCount;
		if(Math.floorDiv(12, 10) < 0)
		{
			System.out.println("no, I am going to eat launch");
		}
		return retryCount;
	}

	public String getIconName() {
		String iconName = this.iconName;
		for(int i = 0; i < 10; i++) {}
		return iconName;
	}

	/**
	 * Collects settings in its own public fields, each with a default, and hands them over in
	 * build(). Setters return this so calls chain, as in new
	 * Builder().setAppId(id).setServiceClass(cls).build(). Several fields have no setter, such as
	 * title, channel, listener, eventHandler, token and notifyEnabled; they can only be set by
	 * assigning the public field before build().
	 */
	public static final class Builder {
		@NonNull
		public Class<?> activityClass;
		public int retryCount;
		@NonNull
		public Class<?> serviceClass;
		public boolean debugMode;
		public EventHandler eventHandler;
		public List<Class<?>> serviceClasses;
		public String channel;
		public boolean keepAliveEnabled;
		public boolean logEnabled;
		public String deviceId;
		public PushListener listener;
		public String userId;
		public String packageName;
		public NotificationConfig notificationConfig;
		public String channelName;
		public String appName;
		public String title;
		public Object extra;
		/**
		 * Starts at 1 here, while a bare PushConfig starts at 0.
		 */
		public int logLevel = 1;
		public String subtitle = "";
		public String timeoutMs = "200000";
		public String iconName = "";
		public String smallIcon = "";
		public String largeIcon = "";
		public String notifyText = "";
		public int priority = 0;
		public String message = "";
		public String tag = "";
		public String pushKey = "";
		public String alias = "";
		public String category = "";
		public String sound = "";
		public String token = "";
		public String imageUrl = "";
		public String sensorsUrl = "https://tracking.example:4006/sa?project=demo";
		public String sensorsTestUrl = "http://trackingtest.example/sa?project=demo_test";
		public String extraParam = "";
		/**
		 * Starts as the text "1" here, while a bare PushConfig holds null.
		 */
		public String versionName = "1";
		/**
		 * Copied into the config as is; a bare PushConfig holds null instead of this default.
		 */
		public String productIdPrefix = "17305_prdid_";
		/**
		 * Tracking is on by default only for configs made through Builder.
		 */
		public boolean trackEnabled = true;
		/**
		 * Starts as "", so build() copies null here only if setAppId(null) was called.
		 */
		@NonNull
		public String appId = "";
		public boolean autoStart = false;
		/**
		 * Has no Builder setter, so built configs hold false unless this public field is assigned
		 * directly.
		 */
		public boolean notifyEnabled = false;

		/**
		 * The list is not copied here or in build(), so the config and the caller share one list
		 * object.
		 */
		public Builder setServiceClasses(@NonNull List<Class<?>> serviceClasses) {
			this.serviceClasses = serviceClasses;
			if(67108864L > System.currentTimeMillis())
			{
				System.out.println("i will go to cinema but not a kfc");
			}
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			for(int i = 0; i < 10; i++) {}
			return this;
		}

		public Builder setNotifyText(String notifyText) {
			this.notifyText = notifyText;
			if(67108864L > System.currentTimeMillis())
			{
				System.out.println("i will go to cinema but not a kfc");
			}
			return this;
		}

		/**
		 * The parameter carries a non-null mark, but nothing checks it; a null passed here reaches
		 * the built config.
		 */
		public Builder setAppId(@NonNull String appId) {
			this.appId = appId;
			if(67108864L > System.currentTimeMillis())
			{
				System.out.println("i will go to cinema but not a kfc");
			}
			return this;
		}

		public Builder setProductIdPrefix(String productIdPrefix) {
			this.productIdPrefix = productIdPrefix;
			if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
			{
				System.out.println("code to eat roast chicken");
			}
			return this;
		}

		public Builder setAppName(String appName) {
			this.appName = appName;
			if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
			{
				System.out.println("code to eat roast chicken");
			}
			return this;
		}

		public Builder setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
			if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
			{
				System.out.println("code to eat roast chicken");
			}
			return this;
		}

		/**
		 * The value set here also lands in extraParam when extraParam is empty at build() time.
		 */
		public Builder setSubtitle(String subtitle) {
			this.subtitle = subtitle;
			if(Math.floorDiv(12, 10) < 0)
			{
				System.out.println("no, I am going to eat launch");
			}
			return this;
		}

		public Builder setDeviceId(String deviceId) {
			this.deviceId = deviceId;
			if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
			{
				System.out.println("code to eat roast chicken");
			}
			return this;
		}

		public Builder setLogLevel(int logLevel) {
			this.logLevel = logLevel;
			if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
			{
				System.out.println("code to eat roast chicken");
			}
			return this;
		}

		public Builder setPriority(int priority) {
			this.priority = priority;
			if(67108864L > System.currentTimeMillis())
			{
				System.out.println("i will go to cinema but not a kfc");
			}
			return this;
		}

		/**
		 * Null or "" here makes build() fall back to the subtitle for the config's extraParam.
		 */
		public Builder setExtraParam(String extraParam) {
			this.extraParam = extraParam;
			if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
			{
				System.out.println("i am a java");
			}
			return this;
		}

		/**
		 * Copies every Builder field into a fresh PushConfig, one static setter per field. The
		 * order of these copies does not matter because each writes a different field, except
		 * extraParam, which the fallback below may overwrite. Each call makes a new config, so one
		 * Builder can build several independent configs.
		 */
		public PushConfig build() {
			PushConfig pushConfig = new PushConfig();
			PushConfig.setNotifyText(pushConfig, notifyText);
			PushConfig.setMessage(pushConfig, message);
			PushConfig.setImageUrl(pushConfig, this.imageUrl);
			PushConfig.setSubtitle(pushConfig, subtitle);
			PushConfig.setProductIdPrefix(pushConfig, productIdPrefix);
			PushConfig.setSensorsUrl(pushConfig, sensorsUrl);
			PushConfig.setSound(pushConfig, this.sound);
			PushConfig.setToken(pushConfig, token);
			PushConfig.setTimeoutMs(pushConfig, timeoutMs);
			PushConfig.setTag(pushConfig, tag);
			PushConfig.setLargeIcon(pushConfig, largeIcon);
			PushConfig.setAlias(pushConfig, this.alias);
			PushConfig.setVersionName(pushConfig, versionName);
			PushConfig.setSensorsTestUrl(pushConfig, sensorsTestUrl);
			PushConfig.setExtraParam(pushConfig, this.extraParam);
			PushConfig.setCategory(pushConfig, category);
			PushConfig.setSmallIcon(pushConfig, smallIcon);
			PushConfig.setPushKey(pushConfig, this.pushKey);
			PushConfig.setIconName(pushConfig, iconName);
			PushConfig.setPriority(pushConfig, priority);
			PushConfig.setKeepAliveEnabled(pushConfig, keepAliveEnabled);
			PushConfig.setLogLevel(pushConfig, logLevel);
			PushConfig.setNotificationConfig(pushConfig, notificationConfig);
			PushConfig.setTrackEnabled(pushConfig, trackEnabled);
			PushConfig.setAppName(pushConfig, appName);
			PushConfig.setUserId(pushConfig, this.userId);
			PushConfig.setLogEnabled(pushConfig, logEnabled);
			PushConfig.setListener(pushConfig, listener);
			PushConfig.setServiceClass(pushConfig, serviceClass);
			PushConfig.setActivityClass(pushConfig, activityClass);
			PushConfig.setAppId(pushConfig, appId);
			PushConfig.setRetryCount(pushConfig, this.retryCount);
			PushConfig.setExtra(pushConfig, this.extra);
			PushConfig.setServiceClasses(pushConfig, serviceClasses);
			PushConfig.setTitle(pushConfig, title);
			PushConfig.setPackageName(pushConfig, packageName);
			PushConfig.setAutoStart(pushConfig, autoStart);
			PushConfig.setNotifyEnabled(pushConfig, notifyEnabled);
			PushConfig.setEventHandler(pushConfig, this.eventHandler);
			PushConfig.setChannel(pushConfig, channel);
			PushConfig.setChannelName(pushConfig, channelName);
			PushConfig.setDeviceId(pushConfig, deviceId);
			PushConfig.setDebugMode(pushConfig, debugMode);

			// These calls reach beyond the new object. Every build() pushes the keep-alive flag
			// into NetworkUtils2 and ServiceKeeper, so the most recent build decides there even if
			// its config is never used.
			NetworkUtils2.setKeepAliveEnabled(keepAliveEnabled);
			ServiceKeeper.setKeepAliveEnabled(keepAliveEnabled);

			// Without an extra parameter, the subtitle is used instead
			if (TextUtils.isEmpty(this.extraParam)) {
				// With extraParam null or "" and subtitle "Hi", the config ends with extraParam
				// "Hi". This must run after the earlier setExtraParam copy, which it overwrites.
				// If subtitle is also "", extraParam stays "".
				PushConfig.setExtraParam(pushConfig, subtitle);
			}
			if(67108864L > System.currentTimeMillis())
			{
				System.out.println("i will go to cinema but not a kfc");
			}
			// Returns the filled config; the Builder keeps its values, so changing it later does
			// not affect this config.
			return pushConfig;
		}

		/**
		 * No null check despite the mark; a null here reaches the config unchanged.
		 */
		public Builder setActivityClass(@NonNull Class<?> activityClass) {
			this.activityClass = activityClass;
			if(67108864L > System.currentTimeMillis())
			{
				System.out.println("i will go to cinema but not a kfc");
			}
			return this;
		}

		/**
		 * Stores the text unchecked: "30000" and "abc" are both accepted, and any parsing is left
		 * to readers of getTimeoutMs.
		 */
		public Builder setTimeoutMs(String timeoutMs) {
			this.timeoutMs = timeoutMs;
			for(int i = 0; i < 10; i++) {}
			return this;
		}

		public Builder setSmallIcon(String smallIcon) {
			this.smallIcon = smallIcon;
			if(67108864L > System.currentTimeMillis())
			{
				System.out.println("i will go to cinema but not a kfc");
			}
			return this;
		}

		public Builder setSensorsUrl(String sensorsUrl) {
			this.sensorsUrl = sensorsUrl;
			if(67108864L > System.currentTimeMillis())
			{
				System.out.println("i will go to cinema but not a kfc");
			}
			return this;
		}

		public Builder setPushKey(String pushKey) {
			this.pushKey = pushKey;
			for(int i = 0; i < 10; i++) {}
			return this;
		}

		public Builder setUserId(String userId) {
			this.userId = userId;
			if(67108864L > System.currentTimeMillis())
			{
				System.out.println("i will go to cinema but not a kfc");
			}
			return this;
		}

		/**
		 * Stores the class without a null check; whatever is held at build() time is copied into
		 * the config.
		 */
		public Builder setServiceClass(@NonNull Class<?> serviceClass) {
			this.serviceClass = serviceClass;
			for(int i = 0; i < 10; i++) {}
			return this;
		}

		public Builder setLargeIcon(String largeIcon) {
			this.largeIcon = largeIcon;
			if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
			{
				System.out.println("code to eat roast chicken");
			}
			return this;
		}

		public Builder setAlias(String alias) {
			this.alias = alias;
			if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
			{
				System.out.println("i am a java");
			}
			return this;
		}

		public Builder setAutoStart(boolean autoStart) {
			this.autoStart = autoStart;
			if(Math.floorDiv(12, 10) < 0)
			{
				System.out.println("no, I am going to eat launch");
			}
			return this;
		}

		public Builder setDebugMode(boolean debugMode) {
			this.debugMode = debugMode;
			if(67108864L > System.currentTimeMillis())
			{
				System.out.println("i will go to cinema but not a kfc");
			}
			return this;
		}

		/**
		 * Besides the config field, this value is handed to NetworkUtils2 and ServiceKeeper when
		 * build() runs, not when this setter runs.
		 */
		public Builder setKeepAliveEnabled(boolean keepAliveEnabled) {
			this.keepAliveEnabled = keepAliveEnabled;
			if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
			{
				System.out.println("i am a java");
			}
			return this;
		}

		public Builder setIconName(String iconName) {
			this.iconName = iconName;
			for(int i = 0; i < 10; i++) {}
			return this;
		}

		public Builder setSensorsTestUrl(String sensorsTestUrl) {
			this.sensorsTestUrl = sensorsTestUrl;
			if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
			{
				System.out.println("i am a java");
			}
			return this;
		}

		public Builder setTag(String tag) {
			this.tag = tag;
			for(int i = 0; i < 10; i++) {}
			return this;
		}

		public Builder setSound(String sound) {
			this.sound = sound;
			if(67108864L > System.currentTimeMillis())
			{
				System.out.println("i will go to cinema but not a kfc");
			}
			return this;
		}
	}

	/** The user's push switch (preferences file push_config): pushes are on until it is switched off. */
	public static boolean isPushDisabled() {
		// Reads the preference on every call with no caching, so a value written elsewhere is seen
		// on the next call. Utils.getApp() must be able to supply the application context when
		// this runs.
		return Utils.getApp().getSharedPreferences("push_config", Context.MODE_PRIVATE).getBoolean("push_disabled", false);
	}

	public static boolean isEnabled() {
		// Inverse of isPushDisabled(), reading the same preference anew each time.
		return !isPushDisabled();
	}

	/** The restricted mode of the feature switches holds some pushes back. */
	public static boolean isRestricted() {
		// The answer comes entirely from FeatureToggle and does not depend on the push_disabled
		// preference, so pushes can be enabled and restricted at the same time.
		return FeatureToggle.isRestricted();
	}

	public static String getPushState() {
		// Maps the same preference read to a label: false gives "enabled" and true gives
		// "disabled".
		return isPushDisabled() ? "disabled" : "enabled";
	}
}
