/*
 * An empty class whose instances carry no data, so only its type can signal anything.
 */
package com.fenterex.home.iot.bean;

public class ApplyTreasureFinancialTaskEvent {
}
