/*
 * Stand-in for the keep-alive library's notification settings (the notification its kept-alive
 * service shows), which no registry serves; the push configuration only holds one.
 */
package com.elravo.keeplivedemo;

public class NotificationConfig {
}
