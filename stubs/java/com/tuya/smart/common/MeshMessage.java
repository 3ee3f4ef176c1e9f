// Stand-in for the Tuya SIG mesh SDK's MeshMessage: a message sent to mesh nodes.
package com.tuya.smart.common;

public class MeshMessage {
}
