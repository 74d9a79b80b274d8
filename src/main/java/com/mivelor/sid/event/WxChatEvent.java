/*
 * Has no fields or methods, so only its type carries meaning.
 */
package com.mivelor.sid.event;

public class WxChatEvent {
}
