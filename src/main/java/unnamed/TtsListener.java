/*
 * Receives speech events through onSpeechEvent, whose empty body ignores every event.
 */
package unnamed;

public class TtsListener {
    public void onSpeechEvent(com.baidu.tts.m.b event) {
    }
}
