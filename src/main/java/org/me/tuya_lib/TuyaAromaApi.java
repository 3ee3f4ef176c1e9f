/*
 * Declares a TuyaApi subclass that adds no members of its own.
 */
package org.me.tuya_lib;

public class TuyaAromaApi extends TuyaApi {
}
