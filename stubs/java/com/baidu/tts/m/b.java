package com.baidu.tts.m;

/**
 * Stands in for the Baidu TTS SDK's speech event (its obfuscated name; no registry serves the SDK).
 */
public class b {
}
