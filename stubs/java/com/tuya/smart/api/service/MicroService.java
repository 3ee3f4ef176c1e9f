// Stand-in for the Tuya SDK's MicroService: a service that the wrapper hands out by interface.
package com.tuya.smart.api.service;

public abstract class MicroService {
}
