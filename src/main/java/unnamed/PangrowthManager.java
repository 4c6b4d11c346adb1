/*
 * Singleton facade that starts the reward, red package, video and game SDKs from one RewardConfig
 * and then hands account data to them. init keeps the config, context and callback in fields, sets
 * up logging, sends a start event, activates the app and copies video settings. If AppLog has no
 * did yet, it sets waitingForDid and registers an observer; the first id event then posts initCore
 * to the main thread. Otherwise initCore runs at once. initCore starts each included SDK, reports
 * success to the callback and sends an end event. applyAccount pushes the user to the game and red
 * package SDKs.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IDataObserver;
import com.bytedance.pangolin.game.PangrowthGameConfig;
import com.bytedance.pangolin.game.PangrowthGameSDK;
import com.bytedance.pangolin.game.user.UserInfo;
import com.bytedance.pangrowth.reward.api.GameConfig;
import com.bytedance.pangrowth.reward.api.IRewardInitCallback;
import com.bytedance.pangrowth.reward.api.RedConfig;
import com.bytedance.pangrowth.reward.api.RewardConfig;
import com.bytedance.pangrowth.reward.api.RewardSDK;
import com.bytedance.pangrowthsdk.base.AdSdkType;
import com.bytedance.pangrowthsdk.base.AdTypeUtils;
import com.bytedance.pangrowthsdk.base.SDKIncludeStatus;
import com.bytedance.pangrowthsdk.base.SDKIncludeUtils;
import com.bytedance.pangrowthsdk.luckycat.api.IPangrowthTaskTabFragment;
import com.bytedance.pangrowthsdk.luckycat.api.RedPackageSDK;
import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsLoginService;
import com.bytedance.pangrowthsdk.luckycat.api.mode.PangrowthAccount;
import com.bytedance.pangrowthsdk.luckycat.api.mode.PangrowthLoginType;
import com.bytedance.pangrowthsdk.luckycat.impl.RedPackageConfig;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.ug.product.luckycat.impl.config.LuckyCatToBConfigManager;
import com.bytedance.ug.sdk.luckycat.api.LuckyCatSDK;
import com.bytedance.ug.sdk.luckycat.api.redpacket.RedManager;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 管理PangrowthSDK相关内容，
 * 相当于上层总外观类
 */
public class PangrowthManager {

    /**
     * Config from the latest init call. The deferred initCore reads it from here, and reportEvent
     * leaves out app_id while it is null.
     */
    public RewardConfig rewardConfig;
    /**
     * Kept from init so that initCore can still be given a context when it runs later, after the
     * did arrives.
     */
    public Context appContext;
    /**
     * Set by applyAccount and returned unchanged by getAccount.
     */
    public PangrowthAccount account;
    /**
     * Receives onInitResult(true) at the end of initCore, and also on the early return in a
     * miniapp process. This class never passes false.
     */
    public IRewardInitCallback initCallback;
    /**
     * True from a deferring init until the first id event. dispatchDidUpdated clears it before
     * posting, so repeated observer events start initCore only once.
     */
    public boolean waitingForDid;          //等待AppLog did生成后再真正初始化
    /**
     * Bound to the main looper, so the deferred initCore runs on the main thread whichever thread
     * delivers the id event.
     */
    public Handler mainHandler;

    //单例
    public PangrowthManager() {
        // Every field starts empty. Only the handler is created here, so the instance is tied to
        // the main looper from the moment it is first built.
        this.rewardConfig = null;
        this.appContext = null;
        this.account = null;
        this.initCallback = null;
        this.waitingForDid = false;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 保持单例
     */
    public static PangrowthManager getInstance() {
        // Holder idiom: INSTANCE is created when InstanceHolder is first touched, and class
        // initialization makes that happen once and without a lock.
        return InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {
        public static final PangrowthManager INSTANCE = new PangrowthManager();
    }

    /**
     * 渠道初始化SDK入口函数
     *
     * @param context            上下文
     * @param rewardConfig       配置信息
     * @param rewardInitCallback 回调
     */
    public void init(RewardConfig rewardConfig, Context context, IRewardInitCallback rewardInitCallback) {
        // These are stored first because a deferred initCore is rebuilt from the fields, not from
        // the arguments.
        this.rewardConfig = rewardConfig;
        this.appContext = context;
        this.initCallback = rewardInitCallback;

        // Runs before the first log line, so in debug mode level 3 is already applied when "init
        // start" is printed.
        initLogger(rewardConfig, context);

        PangrowthLogger.info("PangrowthManager", "init start");

        // rewardConfig is already set at this point, so the start event carries app_id.
        reportInitStart();

        //注册startingEvent
        AppActivator.register(context);
        // Integer.valueOf throws NumberFormatException for a null or non-numeric app id. For
        // example, "5001" gives 5001, while "abc" aborts init before any SDK is started.
        int appId = Integer.valueOf(rewardConfig.getAppId());
        AppActivator.activate(context, appId);

        //初始化视频参数
        initVideoSettings((Application) context.getApplicationContext(), rewardConfig);

        //初始化Debug标志
        applyDebugMode(rewardConfig);

        //判断是否需要等待did生成
        if (AppLog.getDid() == null || AppLog.getDid().isEmpty()) {
            waitingForDid = true;
            PangrowthLogger.info("PangrowthManager", "did not generated, wait for it");
            // Either id callback can end the wait; the config and A/B callbacks do nothing. The
            // observer is never removed, so later id events only reach the logging in
            // dispatchDidUpdated.
            AppLog.addDataObserver(new IDataObserver() {
                @Override
                public void onRemoteIdGet(boolean z, String s, String s1, String s2, String s3, String s4, String s5) {
                    //收到did生成事件
                    dispatchDidUpdated();
                }

                @Override
                public void onIdLoaded(String s, String s2, String s3) {
                    //收到did生成事件
                    dispatchDidUpdated();
                }

                @Override
                public void onRemoteConfigGet(boolean b, JSONObject jsonObject) {

                }

                @Override
                public void onRemoteAbConfigGet(boolean b, JSONObject jsonObject) {

                }

                @Override
                public void onAbVidsChange(String s, String s1) {

                }
            });
        } else {
            waitingForDid = false;
            //如果已经生成did，立即初始化
            PangrowthLogger.info("PangrowthManager", "did already generated, init immediately");
            initCore(rewardConfig, context);
        }
    }

    /**
     * 初始化视频参数
     *
     * @param application
     * @param rewardConfig
     */
    public final void initVideoSettings(Application application, RewardConfig rewardConfig) {
        // With no config, nothing is copied and DpVideoSettings keeps its previous values.
        if (rewardConfig == null) return;
        DpVideoSettings settings = DpVideoSettings.INSTANCE;
        settings.setAppId(rewardConfig.getAppId());
        settings.setDebug(rewardConfig.isDebug());
        // Partner and secure key are copied only when a video config exists; without one, the
        // earlier values stay.
        if (rewardConfig.getVideoConfig() != null){
            settings.setDpPartner(rewardConfig.getVideoConfig().getDpPartner());
            settings.setDpSecureKey(rewardConfig.getVideoConfig().getDpSecureKey());
        }
        settings.setMockSessionId(rewardConfig.getMockSessionId());
    }

    /**
     * 应用debug标志
     */
    public final void applyDebugMode(RewardConfig rewardConfig) {
        // Debug mode logs a warning and dumps the versions and config through printDiagnostics.
        // Otherwise it only logs a warning.
        if (rewardConfig.isDebug()) {
            PangrowthLogger.warn("PangrowthManager", "open pangrowthSDK debug");
            //打印相关信息
            printDiagnostics(rewardConfig);
        } else {
            PangrowthLogger.warn("PangrowthManager", "close pangrowthSDK debug");
        }
    }

    /**
     * 初始化日志相关内容
     *
     * @param rewardConfig
     * @param context
     */
    public final void initLogger(RewardConfig rewardConfig, Context context) {
        // AppLogHelper is set up on every call. The logger level is raised only for debug configs;
        // otherwise PangrowthLogger keeps its current level.
        AppLogHelper.INSTANCE.setup(context);
        if (rewardConfig.isDebug()) {
            PangrowthLogger.setLevel(3);
        }
    }

    /**
     * did更新，分发事件
     */
    public final void dispatchDidUpdated() {
        PangrowthLogger.info("PangrowthManager", "did updated, did = " + AppLog.getDid());
        // Only the first id event after a deferring init starts initCore. Later events, or events
        // after an immediate init, are just logged.
        if (waitingForDid) {
            PangrowthLogger.info("PangrowthManager", "init after did generated");
            waitingForDid = false;
            //需要post到主线程中执行
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The fields are read when the Runnable runs, so an init call made before then
                    // supplies its newer config and context.
                    initCore(PangrowthManager.this.rewardConfig, PangrowthManager.this.appContext);
                }
            });
        }
    }

    /**
     * 真正执行初始化相关sdk的逻辑
     *
     * @param rewardConfig
     * @param context
     */
    public final void initCore(RewardConfig rewardConfig, Context context) {
        PangrowthLogger.info("PangrowthManager", "init core");
        // The game SDK starts only when PangrowthGameSDK is included and the config asks for micro
        // games. This step runs even in a miniapp process.
        if (SDKIncludeUtils.getPangrowthGameSDKStatus() == SDKIncludeStatus.INCLUDE_STATUS) {
            //初始化小游戏
            if (rewardConfig.isInitMicroGame()) {
                initGameSdk((Application) context.getApplicationContext(), rewardConfig);
            }

        }
        // In a miniapp process only the game step above runs. The callback still gets true, but
        // the red package, video, RedManager and LuckyCat steps and the end event are skipped.
        if (isMiniAppProcess((Application) context.getApplicationContext())) {
            if (initCallback != null) {
                initCallback.onInitResult(true);
            }
            return;
        }
        //初始化红包
        initRedPackage((Application) context.getApplicationContext(), rewardConfig);

        //初始化视频
        initDpSdk((Application) context.getApplicationContext(), rewardConfig);

        // A missing red packet config means auto-show is off. getRedConfig() is dereferenced
        // without a check, so it must be non-null here.
        boolean autoShowRedPackage = rewardConfig.getRedConfig().getRedPacketConfig() != null ? rewardConfig.getRedConfig().getRedPacketConfig().autoShowRedPacket() : false;
        RedManager.INSTANCE.init(context, autoShowRedPackage);

        LuckyCatHelper.INSTANCE.init();

        //初始化完成
        if (initCallback != null) {
            initCallback.onInitResult(true);
        }

        PangrowthLogger.info("PangrowthManager", "init end");
        reportInitEnd();
    }

    public final boolean isMiniAppProcess(Application application) {
        // A null or empty process name counts as not a miniapp process. For example,
        // "app:miniapp1" gives true and "app" gives false.
        return !TextUtils.isEmpty(ProcessUtils.getProcessName(application)) && ProcessUtils.getProcessName(application).contains("miniapp");
    }

    /**
     * 初始化红包
     *
     * @param application
     * @param rewardConfig
     */
    public final void initRedPackage(Application application, RewardConfig rewardConfig) {
        // The red package SDK is configured only when the partner LuckyCat SDK is included.
        final boolean isLuckyCatInclude = SDKIncludeUtils.getPartnerLuckycatStatus() == SDKIncludeStatus.INCLUDE_STATUS;
        RedConfig redConfig = rewardConfig.getRedConfig();
        PangrowthLogger.info("PangrowthManager", "isIncludeLuckyCat:" + isLuckyCatInclude);
        if (isLuckyCatInclude) {
            // RedPackageFunction wraps the cat function and the ad video callback. The two
            // isPangrowthInner flags tell the red package SDK whether this manager starts the
            // video SDK and micro apps itself.
            RedPackageConfig redPackageConfig = new RedPackageConfig.Builder()
                    .isDebug(rewardConfig.isDebug())
                    .debugSettings(rewardConfig.getRedConfig().getDebugSettings())
                    .redPackageFunction(new RedPackageFunction(redConfig.getCatFunction(), rewardConfig.getAdVideoEventCallback()))
                    .appId(rewardConfig.getAppId())
                    .isPangrowthInnerInitDp(rewardConfig.isInitDpSDK())
                    .isPangrowthInnerInitMicroApp(rewardConfig.isInitMicroGame())
                    .accountService(rewardConfig.getRedConfig().getAccountService())
                    .logService(new LogService())
                    .setWebviewConfig(new WebviewConfig(redConfig.isNeedPrecreate()))
                    .build();
            RedPackageSDK.init(application, redPackageConfig);
        }
        // Runs whether or not LuckyCat is included, saving whatever did AppLog reports at this
        // moment.
        AppLogHelper.INSTANCE.saveDeviceId(application.getApplicationContext(), AppLog.getDid());
    }

    public boolean isLuckyCatInitialized(Context context){
       return LuckyCatHelper.INSTANCE.isInitialized(context);
    }

    public final void initDpSdk(Application application, RewardConfig rewardConfig) {
        DpSdkManager dpSdkManager = DpSdkManager.INSTANCE;
        // The listener is set before any init and even when the video SDK is absent, so DpCallback
        // always carries the current config.
        dpSdkManager.setListener(new DpCallback(rewardConfig));
        // Three cases: included and enabled calls init; included but disabled calls initDefault;
        // not included does nothing beyond the listener.
        if (rewardConfig.isInitDpSDK() && SDKIncludeUtils.getDPSDKStatus() == SDKIncludeStatus.INCLUDE_STATUS) {
            //开启初始化并且已引入DPSDK
            dpSdkManager.init(application);
        } else if (SDKIncludeUtils.getDPSDKStatus() == SDKIncludeStatus.INCLUDE_STATUS) {
            //控制是否初始化单例对象
            dpSdkManager.initDefault();
        }
    }

    public void initGameSdk(Application application, RewardConfig rewardConfig) {
        //如果包含游戏
        PangrowthLogger.info("PangrowthManager", "initGameSdk start:" + SDKIncludeUtils.getPartnerGameStatus().toString());
        // The partner game status is checked separately from the PangrowthGameSDK status tested in
        // initCore, so both must be included.
        if (SDKIncludeUtils.getPartnerGameStatus() == SDKIncludeStatus.INCLUDE_STATUS) {
            PangrowthLogger.info("PangrowthManager", "initGameSdk :" + (SDKIncludeUtils.getPartnerGameStatus() == SDKIncludeStatus.INCLUDE_STATUS));
            //并且  传入了游戏相关初始化参数
            final GameConfig gameConfig = rewardConfig.getGameConfig();
            // With no game config, the method returns silently and the game SDK stays
            // uninitialized.
            if (gameConfig == null) {
                return;
            }
            PangrowthLogger.info("PangrowthManager", "initGameSdk begin");

            AbsLoginService loginService = null;
            // The wrapper looks up the config's login service again on every call and delegates
            // both methods to it unchanged.
            if (gameConfig.getGameLoginService() != null) {
                loginService = new AbsLoginService() {
                    @Override
                    public boolean login(Context context, PangrowthLoginType pangrowthLoginType, HashMap<String, Object> hashMap) {
                        boolean result = gameConfig.getGameLoginService().login(context, pangrowthLoginType, hashMap);
                        return result;
                    }

                    @Override
                    public boolean handleMicroGameActivityLoginResult(int requestCode, int resultCode, Intent data) {
                        return gameConfig.getGameLoginService().handleMicroGameActivityLoginResult(requestCode, resultCode, data);
                    }
                };
            } else {
                // With no login service configured, the builder below receives null for
                // absLoginService.
                PangrowthLogger.warn("PangrowthManager", "initGameSdk loginService is null");
            }
            // The builder copies the debug flag and app id from the reward config and every
            // display, channel and version field from the game config, then PangrowthGameSDK.init
            // is called with the result.
            PangrowthGameConfig.Builder builder = new PangrowthGameConfig.Builder()
                    //广告视频点播事件回调
                    .AdVideoEventCallback(rewardConfig.getAdVideoEventCallback())
                    //游戏相关自定义登录实现
                    .absLoginService(loginService)
                    .debug(rewardConfig.isDebug())
                    //穿山甲appId
                    .appId(rewardConfig.getAppId())
                    .excitingVideoId(gameConfig.getExcitingVideoId())
                    .hideFeedbackMenu(gameConfig.isHideFeedbackMenu())
                    .absGameProvider(gameConfig.getGameProvider())
                    .hideShareMenu(gameConfig.isHideShareMenu())
                    .expressViewAcceptedHeight(gameConfig.getExpressViewAcceptedHeight())
                    .expressViewAcceptedWidth(gameConfig.getExpressViewAcceptedWidth())
                    .imageAcceptedHeight(gameConfig.getImageAcceptedHeight())
                    .imageAcceptedWith(gameConfig.getImageAcceptedWith())
                    .siteId(gameConfig.getSiteId())
                    .channel(gameConfig.getChannel())
                    .hostAppName(gameConfig.getHostAppName())
                    .versionCode(gameConfig.getVersionCode())
                    .versionName(gameConfig.getVersionName())
                    .fileProviderAuthority(gameConfig.getFileProviderAuthority());

            //初始化参数
            PangrowthGameSDK.init(application, builder.build());
            PangrowthLogger.info("PangrowthManager", "initGameSdk end");
        }
    }

    /**
     * 上报初始化开始事件
     */
    public final void reportInitStart() {
        reportEvent("pangrowth_reward_init_start");
    }

    /**
     * 上报初始化结束事件
     */
    public final void reportInitEnd() {
        reportEvent("pangrowth_reward_init_end");
    }

    /**
     * reportEvent builds the event payload. If a put throws, the trace is printed and the event is
     * still sent with the fields added so far.
     */
    public final void reportEvent(String event) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pangrowth_luckycat_version", "1.0.1.0");
            jsonObject.put("pangrowth_luckycat_version_code", String.valueOf(LuckyCatSDK.VERSION_CODE));
            jsonObject.put("pangrowth_luckycat_version_name", LuckyCatSDK.VERSION_NAME);
            // app_id is added only after init has stored a config.
            if (rewardConfig != null) jsonObject.put("app_id", rewardConfig.getAppId());

            // Login state is sent as 1 or 0, not as a boolean.
            jsonObject.put("is_loggedin", LuckyCatToBConfigManager.getInstance().isLogin() ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent even when building the payload failed part way.
        AppLog.onEventV3(event, jsonObject);
    }

    /**
     * 应用账号数据
     *
     * @param account 账号数据
     */
    public void applyAccount(PangrowthAccount account) {
        // The account is stored first, so getAccount returns it even when neither SDK is included.
        this.account = account;
        // The game SDK gets a converted UserInfo, which is null when the account is null or its id
        // is not positive. The red package SDK gets the raw account.
        if (SDKIncludeUtils.getPartnerGameStatus() == SDKIncludeStatus.INCLUDE_STATUS) {
            //更新用户信息
            PangrowthGameSDK.updateUserInfo(buildUserInfo(account));
        }
        if (SDKIncludeUtils.getPartnerLuckycatStatus() == SDKIncludeStatus.INCLUDE_STATUS) {
            RedPackageSDK.applyAccount(account);
        }
    }

    /**
     * 存储device id
     * @param context
     * @param deviceId
     */
    public void storeDeviceId(Context context,String deviceId){
        // Saves through LuckyCatHelper, unlike initRedPackage, which saves through AppLogHelper.
        LuckyCatHelper.INSTANCE.saveDeviceId(context,deviceId);
    }

    /**
     * 账号数据模型转换，本地模型传入小游戏
     *
     * @param account 原始账号数据
     * @return 转换后账号数据
     */
    public UserInfo buildUserInfo(PangrowthAccount account) {
        // For example, userId 0 or -5 gives null, while 12345 gives a UserInfo with userId
        // "12345".
        if (account == null || !isValidUserId(account.getUserId())) return null;
        UserInfo userInfo = new UserInfo();
        //头像为空
        userInfo.avatarUrl = "";
        //登录状态
        userInfo.isLogin = account.isLogin();
        //昵称
        userInfo.nickName = "";
        //用户userid&sessionid
        userInfo.userId = String.valueOf(account.getUserId());
        userInfo.sessionId = account.getSessionId();
        return userInfo;
    }

    /**
     * 返回用户的账号数据
     *
     * @return 账号数据
     */
    public PangrowthAccount getAccount() {
        return account;
    }

    public IPangrowthTaskTabFragment getTaskTabFragment() {
        return RedPackageSDK.getFragment();
    }

    public RewardConfig getRewardConfig() {
        return rewardConfig;
    }

    /**
     * 检查userid是否合法，简单的数值检测
     *
     * @param userId
     * @return
     */
    public final boolean isValidUserId(long userId) {
        // Zero and negative ids are rejected; any positive long passes.
        return userId > 0;
    }

    public final void printDiagnostics(RewardConfig rewardConfig) {
        PangrowthLogger.info("PangrowthManager", "===========print message start==========");
        PangrowthLogger.info("PangrowthManager", "pangrowthGame include：" + SDKIncludeUtils.getPangrowthGameSDKStatus());
        // Versions are queried only for SDKs reported as included, so calls into absent SDKs are
        // avoided.
        if (SDKIncludeUtils.getPangrowthGameSDKStatus() == SDKIncludeStatus.INCLUDE_STATUS) {
            PangrowthLogger.info("PangrowthManager", "pangrowthGame Version:" + PangrowthGameSDK.getVersion());
        }
        PangrowthLogger.info("PangrowthManager", "partnerGame include：" + SDKIncludeUtils.getPartnerGameStatus());
        PangrowthLogger.info("PangrowthManager", "DPSDK include：" + SDKIncludeUtils.getDPSDKStatus());
        if (SDKIncludeUtils.getDPSDKStatus() == SDKIncludeStatus.INCLUDE_STATUS) {
            PangrowthLogger.info("PangrowthManager", "DPSDK version:" + DPSdk.getVersion());
        }
        PangrowthLogger.info("PangrowthManager", "luckycat include：" + SDKIncludeUtils.getPartnerLuckycatStatus());
        PangrowthLogger.info("PangrowthManager", "live include：" + SDKIncludeUtils.getLiveStatus());
        PangrowthLogger.info("PangrowthManager", "pangrowthSDK Version：" + RewardSDK.INSTANCE.getRewardVersion());
        AdSdkType adSdkType = AdTypeUtils.getAdType();
        // The OPEN type logs its version. Every other type logs the not-found message, except the
        // AdSdkType constant excluded below, which logs nothing.
        if (adSdkType == AdSdkType.OPEN) {
            PangrowthLogger.info("PangrowthManager", "ad SDK Type:" + adSdkType + " version:" + TTAdSdk.getAdManager().getSDKVersion());
        } else if (AdTypeUtils.getAdType() != AdSdkType.OPPO) {
            PangrowthLogger.info("PangrowthManager", "未检查到ad sdk");
        }
        PangrowthLogger.info("PangrowthManager", "applog include：" + SDKIncludeUtils.getApplogStatus());
        if (SDKIncludeUtils.getApplogStatus() == SDKIncludeStatus.INCLUDE_STATUS) {
            PangrowthLogger.info("PangrowthManager", "appLog version: " + AppLog.getSdkVersion());
        }
        // Dumps the whole config through its toString.
        PangrowthLogger.info("PangrowthManager", "RewardConfig:" + rewardConfig.toString());
        PangrowthLogger.info("PangrowthManager", "===========print message end==========");
    }
}
