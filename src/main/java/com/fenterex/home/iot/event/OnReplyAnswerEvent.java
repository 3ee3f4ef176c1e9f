/*
 * Marker event with no fields; only its type tells subscribers anything.
 */
package com.fenterex.home.iot.event;

public class OnReplyAnswerEvent {
}
