// Stand-in for the Tuya SDK's Request: one built HTTP request.
package com.tuya.smart.common;

public interface Request {
}
