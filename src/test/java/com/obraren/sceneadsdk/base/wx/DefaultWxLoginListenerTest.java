/*
 * Checks how DefaultWxLoginListener turns login outcomes into JSON strings for the page callback
 * given to its constructor. A success while the listener is the service's registered Wx login
 * callback is sent to the server; the server's 400 answer reaches the page, and the account stays
 * unbound. A failure becomes code -1 with its message. A success while the listener is not
 * registered sends nothing. WxBindManager answers a null user with code -1.
 */
package com.obraren.sceneadsdk.base.wx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ModuleService;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class DefaultWxLoginListenerTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Holds the last JSON string the listener handed to the page; null means nothing has been
     * delivered yet.
     */
    private final AtomicReference<String> page = new AtomicReference<>();
    private final DefaultWxLoginListener listener = new DefaultWxLoginListener(page::set);

    private static ModuleService.SceneAdService service() {
        return (ModuleService.SceneAdService) ModuleService.getService(IModuleSceneAdService.class);
    }

    @After
    public void noLoginWaits() {
        // The service comes from the static ModuleService lookup and is shared across tests, so
        // the registration is cleared to stop it carrying over into the next test.
        service().setWxLoginCallback(null);
    }

    /**
     * Builds a user with fixed open id, union id and nickname for both tests.
     */
    private static WxUserInfo user() {
        WxUserInfo user = new WxUserInfo();
        user.setOpenId("o-1");
        user.setUnionId("u-1");
        user.setNickName("Li");
        return user;
    }

    /** The bind request's header goes under its hidden name, "" here, which the server refuses (400). */
    @Test
    public void aLoginIsSentToTheServerAndItsAnswerToThePage() {
        // Registration comes first: the second test shows that an unregistered listener sends
        // nothing on success.
        service().setWxLoginCallback(listener);
        listener.onLoginSuccess(user());
        Backend.idleUntil(() -> page.get() != null);

        JSONObject result = JSON.parseObject(page.get());
        // The Boolean from getBoolean is compared with a boxed false, so a missing key, which
        // gives null, would fail the check.
        assertEquals(false, result.getBoolean("success"));
        assertEquals(400, result.getIntValue("code"));
        assertEquals(false, WxBindManager.getInstance().isWxBind());
    }

    @Test
    public void aFailedLoginAndAMissingUserTakeTheirOwnPaths() {
        // A failure is delivered synchronously, so page is read without waiting.
        listener.onLoginFail("cancelled");
        JSONObject result = JSON.parseObject(page.get());
        assertEquals(-1, result.getIntValue("code"));
        assertEquals("cancelled", result.getString("msg"));

        // Clears page, so that the null check below shows the success call delivered nothing.
        page.set(null);
        listener.onLoginSuccess(user());
        assertNull(page.get());

        // The result object is turned back into JSON, so its code can be read the same way as the
        // listener's answers.
        WxBindManager.getInstance().bindWeChatInfoToAccount(null, r -> page.set(JSON.toJSONString(r)));
        assertEquals(-1, JSON.parseObject(page.get()).getIntValue("code"));
    }
}
