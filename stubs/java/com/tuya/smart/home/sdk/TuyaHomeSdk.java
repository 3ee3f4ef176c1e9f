// Stand-in for the Tuya SDK's TuyaHomeSdk: the entry to the managers and handles, all over the in-memory cloud of com.tuya.smart.stub.
package com.tuya.smart.home.sdk;

import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeScene;
import com.tuya.smart.home.sdk.api.ITuyaRoom;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.stub.ActivatorStub;
import com.tuya.smart.stub.DataStub;
import com.tuya.smart.stub.DeviceStub;
import com.tuya.smart.stub.HomeStub;
import com.tuya.smart.stub.LinkStub;
import com.tuya.smart.stub.MeshStub;
import com.tuya.smart.stub.MemberStub;
import com.tuya.smart.stub.MessageStub;
import com.tuya.smart.stub.PushStub;
import com.tuya.smart.stub.RequestStub;
import com.tuya.smart.stub.SceneStub;
import com.tuya.smart.stub.ShareStub;
import com.tuya.smart.stub.TimerStub;
import com.tuya.smart.stub.UserStub;

public class TuyaHomeSdk {
    /**
     * Does nothing in this stub, unlike the Tuya SDK, where it turns the SDK's debug logging on or
     * off.
     */
    public static void setDebugMode(boolean debug) {
    }

    public static UserStub getUserInstance() {
        return new UserStub();
    }

    public static HomeStub getHomeManagerInstance() {
        return new HomeStub();
    }

    public static ITuyaHome newHomeInstance(long homeId) {
        return new HomeStub.One(homeId);
    }

    public static ITuyaRoom newRoomInstance(long roomId) {
        return new HomeStub.Room(roomId);
    }

    public static ITuyaDevice newDeviceInstance(String devId) {
        return new DeviceStub(devId);
    }

    public static ITuyaOta newOTAInstance(String devId) {
        return new DeviceStub.Ota(devId);
    }

    public static ITuyaHomeScene newSceneInstance(String sceneId) {
        return new SceneStub.One(sceneId);
    }

    public static SceneStub getSceneManagerInstance() {
        return new SceneStub();
    }

    public static ActivatorStub getActivatorInstance() {
        return new ActivatorStub();
    }

    public static MemberStub getMemberInstance() {
        return new MemberStub();
    }

    public static MessageStub getMessageInstance() {
        return new MessageStub();
    }

    public static ShareStub getDeviceShareInstance() {
        return new ShareStub();
    }

    public static TimerStub getTimerManagerInstance() {
        return new TimerStub();
    }

    public static RequestStub getRequestInstance() {
        return new RequestStub();
    }

    public static PushStub getPushInstance() {
        return new PushStub();
    }

    public static DataStub getDataInstance() {
        return new DataStub();
    }

    public static LinkStub getBleManager() {
        return new LinkStub();
    }

    public static LinkStub getServerInstance() {
        return new LinkStub();
    }

    public static LinkStub getMeshInstance() {
        return new LinkStub();
    }

    /**
     * The mesh id is ignored in this stub and a fresh MeshStub is returned, unlike the Tuya SDK,
     * which returns a handle bound to that mesh.
     */
    public static MeshStub newBlueMeshDeviceInstance(String meshId) {
        return new MeshStub();
    }
}
