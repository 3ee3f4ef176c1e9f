/*
 * Provisions a batch of SIG Mesh devices over a single BLE link. It gets one mesh address per
 * device from the cloud, connects to the first device, negotiates the MTU and enables
 * notifications. It then runs timed steps through that link: each device in list order is sent its
 * address and must send back a matching reply, the target mesh keys are sent to 0xFFFF, and
 * confirmations are collected with single-device retries on timeout. Steps are chained by
 * callbacks and runnables posted on the inherited handler, which share currentState, deviceStates
 * and the retry counters with incoming notifications. Each device gets a success or failure
 * report, and notifyFinish runs once every device that reached cloud registration has an outcome.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.blelib.model.BleGattService;
import com.tuya.sdk.sigmesh.bean.AccessMessage;
import com.tuya.sdk.sigmesh.bean.ControlMessage;
import com.tuya.sdk.sigmesh.bean.Message;
import com.tuya.sdk.sigmesh.bean.TuyaSigMeshBean;
import com.tuya.sdk.sigmesh.util.ExtendedInvalidCipherTextException;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;
import com.tuya.smart.android.common.utils.HexUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.bluemesh.IAddSubDevCallback;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMesh;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * SIG Mesh 批量添加设备
 */
public class SigMeshBatchActivator extends BaseBatchActivator implements BatchActivator {

    // ========== 配置参数 ==========
    public final static String SIG_MESH_TAG = "SigMeshBatchActivatorIm";
    /**
     * How long step 1 waits for a device's address reply after each send before macTimeoutRunnable
     * retries or moves on.
     */
    public final static int STEP_TIMEOUT_MS = 10000;
    /**
     * How long step 3 waits for confirmations; it is re-armed after each confirmation that leaves
     * devices pending and after each targeted retry.
     */
    public final static int CONFIRM_TIMEOUT_MS = 6000;
    /**
     * Used to configure the proxy node in onConnectSuccess and passed to every fast action sent
     * through currentMac; it is not the key handed to devices, which comes from meshBean in
     * sendProvisionData.
     */
    public static String APP_KEY = "YOUR_FAST_PROVISION_APP_KEY";
    public static String NETWORK_KEY = "YOUR_FAST_PROVISION_NETWORK_KEY";
    /**
     * Target mesh: its id selects node ids and the cloud client, and its network and app keys are
     * what step 2 delivers. onConnectSuccess declares a local of the same name that hides this
     * field.
     */
    public SigMeshBean meshBean;
    public final ITuyaBlueMesh tuyaBlueMesh;
    public NodeIdFetcher nodeIdFetcher;
    public StepController stepController;
    public AccessMessageConverter accessMessageConverter;
    // ========== 状态变量 ==========
    public List<DeviceState> deviceStates;
    public List<SigMeshSearchDeviceBean> meshDevices;
    /**
     * MAC of the one connected device; the MTU, notification and mesh actions after connection are
     * all sent through it.
     */
    public String currentMac = null;
    /**
     * Device whose address step 1 is handling; null until the first advanceDeviceMac, and reset by
     * startActivation so a new run starts at the first device.
     */
    public DeviceState currentState = null;

    /**
     * These hold cloud registration outcomes only; devices rejected earlier are reported in
     * finishProvisioning and never land here, and onServiceRegister compares their combined size
     * with resultCount.
     */
    public CopyOnWriteArrayList<DeviceBean> addedDevices = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<SigMeshSearchDeviceBean> failedDevices = new CopyOnWriteArrayList<>();
    public MeshMessageParser messageParser;
    public UpdateNetParamAction updateNetParamAction;
    public ProvisionDataAction provisionAction;
    public ProvisionConfirmAction confirmAction;
    /**
     * Number of devices that reached registration, fixed in finishProvisioning before any
     * registerDevice call.
     */
    public int resultCount = 0;
    /**
     * Set when finishProvisioning proceeds so that confirmations arriving afterwards are ignored.
     */
    private boolean provisionFinished = false;

    /**
     * The step controller is given this activator, and the cloud client used by addNodeIdToCloud
     * is bound to the mesh id.
     */
    public SigMeshBatchActivator(SigMeshBean sigMeshBean, List<SigMeshSearchDeviceBean> devices) {
        super(devices);
        this.meshBean = sigMeshBean;
        nodeIdFetcher = new NodeIdFetcher();
        stepController = new StepController(this);
        accessMessageConverter = new AccessMessageConverter();
        this.tuyaBlueMesh = new MeshBlueClient(sigMeshBean.getMeshId());
    }

    @Override
    public void startActivation(List<SigMeshSearchDeviceBean> meshBeans) {

        // A null or empty list finishes at once without contacting the cloud or any device.
        if (meshBeans == null || meshBeans.size() == 0) {
            notifyFinish();
            return;
        }
        this.meshDevices = meshBeans;
        // Results, step state and the finish flag are reset so the same instance can run again
        // without results or a device pointer left over from an earlier run.
        addedDevices.clear();
        failedDevices.clear();
        currentState = null;
        provisionFinished = false;
        // Everything after this is asynchronous: each step's callback or posted runnable starts
        // the next.
        fetchNodeIds();
    }

    @Override
    public void stopController() {
        if (stepController != null) {
            stepController.stop();
        }
    }

    /**
     * 获取云端分配的地址
     */
    private void fetchNodeIds() {
        // Captured so the success check compares against the exact number requested.
        final int count = meshDevices.size();
        nodeIdFetcher.getNodeIds(meshBean.getMeshId(), meshDevices.size(), new Business.ResultListener<ArrayList>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList arrayList, String s) {
                handleNodeIdFailure(bizResponse, arrayList, s);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList arrayList, String s) {
                handleNodeIdSuccess(bizResponse, arrayList, s);
            }

            public void handleNodeIdFailure(BusinessResponse bizResponse, ArrayList arrayList, String s) {
                L.i(SIG_MESH_TAG, "----prepare1----getNodeIdFromServer onFailure code = " + bizResponse.getErrorCode() + ",msg = " + bizResponse.getErrorMsg());
                // Once stopped, a late cloud answer is dropped and no failure is reported.
                if (isStopped()) {
                    return;
                }
                notifyAllFailed(meshDevices, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            public void handleNodeIdSuccess(BusinessResponse bizResponse, ArrayList<Integer> arrayList, String s) {
                if (isStopped()) {
                    return;
                }
                // Every device needs its own address, so a reply of the wrong length fails the
                // whole batch rather than provisioning part of it.
                if (arrayList.size() != count) {
                    notifyAllFailed(meshDevices, "error", "nodeId is not enough");
                    return;
                }

                // Addresses are assigned by list position: with devices A, B and a reply [5, 6], A
                // gets 0x0005 and B 0x0006.
                for (int i = 0; i < count; i++) {
                    SearchDeviceBean searchDeviceBean = meshDevices.get(i);
                    searchDeviceBean.setMeshAddress(arrayList.get(i));
                    L.i(SIG_MESH_TAG, "----prepare1----getNodeIdFromServer mac[" + searchDeviceBean.getMacAdress() + "] nodeId:" +
                            HexFormatter.bytesToHex(HexFormatter.intToBytes(arrayList.get(i))));
                }

                // Only the first device is connected; every later step addresses the other devices
                // through this link.
                connectDevice(meshDevices.get(0));
            }
        });
    }

    /**
     * 连接设备
     */
    private void connectDevice(SearchDeviceBean bean) {
        L.i(SIG_MESH_TAG, "----prepare2---connectDevice: bean = " + bean.getMacAdress());
        // The callback is set before connecting so onConnectSuccess or onConnectFail reach this
        // object.
        stepController.setCallback(this);
        stepController.connect(bean);
    }

    @Override
    public void onConnectSuccess(SearchDeviceBean bean, boolean isReConnect) {
        L.i(SIG_MESH_TAG, "----prepare3----connectDevice: onSuccess = " + bean.getMacAdress() + ", isReConnect = " + isReConnect);
        currentMac = bean.getMacAdress();
        messageParser = MeshManager.getInstance().getMessageParser();
        // Carries the fast-provision keys, not the target mesh keys, for configuring the connected
        // node.
        SigMeshBean meshBean = new SigMeshBean();
        meshBean.setAppkey(APP_KEY);
        meshBean.setNetWorkkey(NETWORK_KEY);
        TuyaSigMeshBean tuyaSigMeshBean = TuyaSigMeshBeanFactory.create(meshBean, bean, null);

        // This config callback ignores control messages and access PDUs; incoming traffic is
        // handled through parseNotification instead.
        MeshManager.getInstance().configMeshNode(tuyaSigMeshBean.getProvisionedMeshNode(), meshBean.getAppkey(), meshBean.getNetWorkkey(), new byte[]{0x62, 0x00}, new ControlMessageCallback() {
            @Override
            public void onControlMessage(ControlMessage controlMessage) {
            }

            @Override
            public byte[] onAccessPdu(byte[] bytes) {
                return null;
            }
        });

        // The MTU is negotiated before notifications; enableNotifications is only reached from
        // onMtuChanged.
        configureMtu(currentMac);
    }

    /**
     * 连接失败
     */
    @Override
    public void onConnectFail(SearchDeviceBean bean, String code, String error) {
        L.d(SIG_MESH_TAG, "onFail() called with: searchDeviceBean = [" + bean + "], errorCode = [" + code + "], errorMsg = [" + error + "]");
        // Any connection failure fails every device, since all of them depend on this one link.
        notifyAllFailed(meshDevices, code, error);
    }

    /**
     * 设置MTU
     */
    private void configureMtu(String mac) {
        // Asks for 517; whatever value the callback reports is what MeshManager stores.
        new MtuConfigAction(mac, 517, new MtuConfigAction.MtuConfigCallback() {
            @Override
            public void onMtuChanged(Integer mtu) {
                L.i(SIG_MESH_TAG, "----prepare4----mtuConfig  mtu = " + mtu);
                MeshManager.getInstance().setMtu(mtu.intValue());
                enableNotifications();
            }

            @Override
            public void onMtuFailed(String code, String error) {
                // The controller is stopped before the batch failure is reported.
                stopActivation();
                notifyAllFailed(meshDevices, code, error);
            }
        }).start();

    }

    /**
     * 开启通知
     */
    private void enableNotifications() {
        final NotificationAction notifyAction = new NotificationAction(currentMac, new NotificationAction.NotificationCallback() {
            @Override
            public void onPduReceived(byte[] pdu) {
                L.d(SIG_MESH_TAG, "Notify onUnSecretNotify pdu --> " + PduFormatter.format(pdu, ":"));
                parseNotification(pdu);
            }

            @Override
            public void onNotificationEnabled(String type) {
                L.i(SIG_MESH_TAG, "----prepare6----enableNotificationSuccess: type = " + type);
                // Step 1 starts only for the fast-provision notification type, after a further 1
                // s; other enabled types are only logged.
                if (TextUtils.equals(type, NotificationAction.FAST_PROVISION_TYPE)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setDeviceMacAddresses();
                        }
                    }, 1000);
                }
            }

            @Override
            public void onNotificationFailed(String code, String error) {
                notifyAllFailed(meshDevices, code, error);
            }

            @Override
            public void onComplete() {

            }
        });

        // Enabling is delayed 1 s after the MTU change.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                L.i(SIG_MESH_TAG, "----prepare5----enableFastProvisionNotification");
                notifyAction.enable();
            }
        }, 1000);

    }

    private void parseNotification(byte[] decryptPdu) {
        // Only PDUs whose first byte is 0x00 reach the parser; 0x03 returns early and any other
        // first byte falls through and is ignored.
        if (decryptPdu[0] == 0x03) {
            return;
        } else if (decryptPdu[0] == 0x00) {
            try {
                Message message = messageParser.parse(decryptPdu);
                if (message != null) {
                    // Control messages are dropped; only access messages are converted and
                    // dispatched.
                    if (message instanceof ControlMessage) {
                    } else {
                        AccessMessage accessMessage = (AccessMessage) message;
                        MeshMessage meshMessage = accessMessageConverter.convert(accessMessage);
                        if (meshMessage != null) {
                            receiveMessage(meshMessage);
                        } else {
                            L.d(SIG_MESH_TAG, "parseNotifications parse access message is fail");
                        }
                    }
                } else {
                    L.v(SIG_MESH_TAG, "parseNotifications Message reassembly may not be completed yet!");
                }
            } catch (ExtendedInvalidCipherTextException e) {
                // A decryption failure is only logged; the pending step's timeout covers the
                // missing reply.
                L.e(SIG_MESH_TAG, "Decryption failed in " + e.getTag() + " : " + e.getMessage());
            }
        }
    }

    private void receiveMessage(MeshMessage meshMessage) {
        L.i(SIG_MESH_TAG, "ReceiveMessage: meshMessage src = 0x" + HexFormatter.bytesToHex(meshMessage.getSrc())
                + ",dst = 0x" + HexFormatter.bytesToHex(meshMessage.getDst()));
        // Only these two reply types drive progress; any other converted message is just logged.
        if (meshMessage instanceof FastSetAddressModelState) {
            receiveDeviceMac((FastSetAddressModelState) meshMessage);
        } else if (meshMessage instanceof FastConfirmProvisionState) {
            onProvisionDataConfirm((FastConfirmProvisionState) meshMessage);
        }
    }

    private void receiveDeviceMac(FastSetAddressModelState fastSetAddressModelState) {
        // A reply is accepted only for the device currently addressed and only once, so a late
        // reply for an earlier device or a repeat cannot advance the step a second time.
        SigMeshSearchDeviceBean currentItem = currentState.device;
        if (currentItem.getMeshAddress() == fastSetAddressModelState.getAddress() && !currentState.addressSet) {
            L.e(SIG_MESH_TAG, "----step1----receiveDeviceMacAddress mac = " + currentItem.getMacAdress() + ",mesh = "
                    + HexFormatter.bytesToHex(HexFormatter.intToBytes(fastSetAddressModelState.getAddress())));
            // The pending timeout and any delayed send are cancelled first; otherwise they would
            // run later and advance a second time, skipping a device or repeating a retry.
            handler.removeCallbacks(macTimeoutRunnable);
            handler.removeCallbacks(sendAddressRunnable);
            currentState.addressSet = true;
            // Device data comes packed in the reply: its TTL field becomes the product identifier
            // (later the isFK flag), its count the version identifier (later the firmware string),
            // its device id bytes the product key; company is fixed at 0.
            currentItem.setProductIdentifier(fastSetAddressModelState.getTtl());
            currentItem.setVersionIdentifier(fastSetAddressModelState.getCount());
            currentItem.setProductId(fastSetAddressModelState.getDeviceIdBytes());
            currentItem.setCompanyIdentifier(0);
            // addressSet is now true, so advanceDeviceMac moves on instead of retrying.
            advanceDeviceMac();
        } else {
            L.e(SIG_MESH_TAG, "----step1---receiveDeviceMacAddress: wrong index mesh address = "
                    + HexFormatter.bytesToHex(HexFormatter.intToBytes(fastSetAddressModelState.getAddress())));
        }
    }

    /**
     * =====================================分割线=================================
     * 设置地址
     */

    private void setDeviceMacAddresses() {
        // States are rebuilt on every run, so retry counters and flags start fresh.
        deviceStates = new ArrayList<>(meshDevices.size());
        int index = 0;
        for (SigMeshSearchDeviceBean bean : meshDevices) {
            DeviceState item = new DeviceState();
            item.step1Tries = 0;
            item.provisionTries = 0;
            item.device = bean;
            item.confirmed = false;
            item.addressSet = false;
            item.index = index;
            deviceStates.add(item);
            index++;
        }
        L.i(SIG_MESH_TAG, "-------------step1----setDeviceMacAddress----start--------------");
        // currentState is null here after startActivation, so advanceDeviceMac picks the first
        // device.
        advanceDeviceMac();
    }

    // 推进地址设置
    private void advanceDeviceMac() {
        // After stop, no further sends or timeouts are scheduled.
        if (isStopped()) return;

        // A silent device gets three sends: after the first two timeouts step1Tries goes 0→1→2 and
        // the same device is resent; on the third timeout 2 < 2 fails, so it is left with
        // addressSet false and the next device is taken.
        if (currentState == null) {
            currentState = deviceStates.get(0);
        } else if (!currentState.addressSet && currentState.canRetryStep1()) {
            // 当前设备未设置地址且可重试
            currentState.recordStep1Try();
            L.e(SIG_MESH_TAG, "doSetNextDeviceMacAddress: try again  tryIndexStep1 = " + currentState.step1Tries);
        } else if (!moveToNextDevice()) {
            // 所有设备已处理
            return;
        }

        // 设置超时定时器并执行主动操作
        handler.postDelayed(sendAddressRunnable, 2000);
    }

    /**
     * 移动到下一个设备或结束地址设置，返回是否还有下一个设备
     */
    private boolean moveToNextDevice() {
        // After the last device, step 2 is scheduled 1 s later and false tells the caller not to
        // queue another address send.
        if (currentState.index + 1 >= deviceStates.size()) {
            // 所有设备处理完成，进入下一步
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    L.i(SIG_MESH_TAG, "-------------step1----setDeviceMacAddress----end--------------");
                    sendProvisionData();
                }
            }, 1000);
            return false;
        }
        // 处理下一个设备
        currentState = deviceStates.get(currentState.index + 1);
        return true;
    }

    /**
     * 设置地址超时
     * */
    public Runnable macTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs when no matching reply arrived within STEP_TIMEOUT_MS; advanceDeviceMac then
            // retries the same device or moves on.
            L.e(SIG_MESH_TAG, "run: setMacAddressTimeoutRunnable item.index = " + currentState.index + ",mac = " + currentState.device.getMacAdress());
            advanceDeviceMac();
        }
    };

    /**
     * Sends go through this runnable so receiveDeviceMac can cancel one still waiting out its 2 s
     * delay.
     */
    private final Runnable sendAddressRunnable = new Runnable() {
        @Override
        public void run() {
            // The timeout is armed before sending, so a send that fails or gets no reply still
            // ends in macTimeoutRunnable.
            handler.postDelayed(macTimeoutRunnable, STEP_TIMEOUT_MS);
            setDeviceAddress(currentState.device, currentState.index);
        }
    };

    /**
     * 确认配网数据超时
     */
    public Runnable confirmTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Fires CONFIRM_TIMEOUT_MS after the last confirmation send or re-arm without all
            // address-set devices confirming.
            onProvisionDataConfirmTimeout();
        }
    };

    //将设备添加到云端
    private void registerDevice(final SigMeshSearchDeviceBean device) {
        // Both outcomes are recorded and counted through onServiceRegister, so one failed
        // registration does not stall the finish.
        addNodeIdToCloud(device, new IAddSubDevCallback() {
            @Override
            public void onSuccess(DeviceBean deviceBean) {
                addedDevices.add(deviceBean);
                notifyDeviceSuccess(device.getMacAdress(), deviceBean);
                onServiceRegister();
            }

            @Override
            public void onError(String code, String error) {
                failedDevices.add(device);
                notifyDeviceFailed(device.getMacAdress(), code, error);
                onServiceRegister();
            }
        });
    }

    private void onServiceRegister() {
        // With resultCount 2, the first outcome gives size 1 and only logs; the second gives 2,
        // which finishes and stops the controller.
        int size = addedDevices.size() + failedDevices.size();
        if (size >= resultCount) {
            notifyFinish();
            if (stepController != null) {
                stepController.stop();
            }
        } else {
            L.w(SIG_MESH_TAG, "on Service Register: already register size = " + size);
        }
    }

    /**
     * 设置设备地址
     */
    private void setDeviceAddress(SigMeshSearchDeviceBean deviceBean, int index) {
        L.i(SIG_MESH_TAG, "step1SetDeviceAddress mac = " + deviceBean.getMacAdress() + " index = " + index + ", total = " + deviceStates.size());

        if (isStopped()) {
            return;
        }

        // Colons are removed before hex conversion, so "AA:BB:CC:DD:EE:FF" becomes six bytes.
        byte[] macBytes = HexUtil.hexStringToBytes(deviceBean.getMacAdress().replace(":", ""));

        int meshAddress = deviceBean.getMeshAddress();
        byte[] macIndexEncodedBytes = AddressEncoder.encode(meshAddress);
        // The first two encoded bytes are sent in reverse order: if encode gave {0x00, 0x05}, the
        // device receives {0x05, 0x00}.
        byte[] newAddressBytes = new byte[]{macIndexEncodedBytes[1], macIndexEncodedBytes[0]};

        FastAddressAction fastAction = new FastAddressAction(macBytes, newAddressBytes);
        // The outcome callbacks only log; progress depends on a matching reply reaching
        // receiveDeviceMac or on the timeout.
        fastAction.execute(currentMac, APP_KEY, messageParser, MeshManager.getInstance().getMeshNode(), new byte[]{(byte) 0xFF, (byte) 0xFF}, new MeshAction.ActionCallback() {
            @Override
            public void onSuccess() {
                L.i(SIG_MESH_TAG, "step1fastAddAddressAction onSuccess: deviceBean mac= " + deviceBean.getMacAdress());
            }

            @Override
            public void onFailure(String code, String error) {
                L.d(SIG_MESH_TAG, "step1fastAddAddressAction onFailure() code = [" + code + "], error = [" + error + "]");
            }
        });
    }

    /**
     * 下发配网数据
     */
    private void sendProvisionData() {
        L.i(SIG_MESH_TAG, "-------------step2----sendProvisionData---------------");
        // A stop during the 1 s delay before this step ends the run here.
        if (isStopped()) {
            return;
        }

        // The keys sent are the target mesh's, converted from hex strings, while APP_KEY is what
        // the action is given for sending.
        provisionAction = new ProvisionDataAction(
                HexFormatter.hexToBytes(meshBean.getNetWorkkey()), HexFormatter.hexToBytes(meshBean.getAppkey()));

        provisionAction.execute(currentMac, APP_KEY, messageParser, MeshManager.getInstance().getMeshNode(), new byte[]{(byte) 0xFF, (byte) 0xFF}, new MeshAction.ActionCallback() {
            @Override
            public void onSuccess() {
                L.i(SIG_MESH_TAG, "step2fastProvisionDataAction onSuccess: ");
                // Confirmation is requested from 0xFFFF 3 s after the provisioning data is sent.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        confirmProvisionData(new byte[]{(byte) 0xFF, (byte) 0xFF});
                    }
                }, 3000);
            }

            @Override
            public void onFailure(String code, String error) {
                L.d(SIG_MESH_TAG, "step2fastProvisionDataAction onFailure() called with: code = [" + code + "], error = [" + error + "]");
                // If the provisioning data cannot be sent, every device fails and the controller
                // is stopped.
                stopActivation();
                notifyAllFailed(meshDevices, code, error);
            }
        });
    }

    private void confirmProvisionData(byte[] dst) {
        L.i(SIG_MESH_TAG, "-------------step3----ConfirmProvisionData---------------dst = 0x" + HexFormatter.bytesToHex(dst));
        // The timeout is armed before sending, so each confirmation request, broadcast or
        // targeted, is followed by either a reply or onProvisionDataConfirmTimeout.
        handler.postDelayed(confirmTimeoutRunnable, CONFIRM_TIMEOUT_MS);

        confirmAction = new ProvisionConfirmAction();
        // The send result is only logged; completion is decided by confirmations and the timeout.
        confirmAction.execute(currentMac, APP_KEY, messageParser, MeshManager.getInstance().getMeshNode(), dst, new MeshAction.ActionCallback() {
            @Override
            public void onSuccess() {
                L.i(SIG_MESH_TAG, "step3confirmProvisionAction onSuccess: ");
            }

            @Override
            public void onFailure(String code, String error) {
                L.d(SIG_MESH_TAG, "step3confirmProvisionAction onFailure() called with: code = [" + code + "], error = [" + error + "]");
            }
        });
    }

    // 步骤3：设备确认回调
    private synchronized void onProvisionDataConfirm(FastConfirmProvisionState msg) {
        // Synchronized together with this flag, confirmations arriving after completion are
        // dropped instead of finishing twice.
        if (provisionFinished) {
            return;
        }
        // The pending timeout is cancelled first and re-armed below only if devices remain
        // unconfirmed.
        handler.removeCallbacks(confirmTimeoutRunnable);

        boolean allConfirmed = true;
        // 1. 标记当前确认的设备
        for (DeviceState state : deviceStates) {
            // Devices whose address step failed are skipped in marking and checking, so they never
            // hold up completion; a duplicate confirmation just sets the flag again.
            if (state.addressSet && msg.getNodeAddress() == state.device.getMeshAddress()) {
                state.confirmed = true;
            }
        }

        // 2. 检查所有设备是否确认
        for (DeviceState state : deviceStates) {
            if (state.addressSet && !state.confirmed) {
                allConfirmed = false;
                break;
            }
        }

        // Each confirmation that leaves devices pending gives them a fresh CONFIRM_TIMEOUT_MS.
        if (!allConfirmed) {
            // 3. 仍有未确认设备，重置定时器
            handler.postDelayed(confirmTimeoutRunnable, CONFIRM_TIMEOUT_MS);
        } else {
            // 4. 所有设备已确认，完成配网
            finishProvisioning();
        }
    }

    // 确认超时处理
    private void onProvisionDataConfirmTimeout() {
        L.e(SIG_MESH_TAG, "-------------step3----onProvisionDataConfirm----timeout-------------");

        // 1. 找到第一个可重试的未确认设备
        DeviceState firstRetryableDevice = null;
        // Each timeout retries one device, the first in list order: with A and B unconfirmed,
        // timeouts go to A, A, then B, B, after which nothing is retryable and provisioning
        // finishes.
        for (DeviceState state : deviceStates) {
            if (state.addressSet && !state.confirmed && state.canRetryProvision()) {
                firstRetryableDevice = state;
                break;
            }
        }

        if (firstRetryableDevice != null) {
            // 2. 重试确认
            firstRetryableDevice.recordProvisionTry();
            // Unlike step 1, the encoded address is used without swapping bytes;
            // confirmProvisionData re-arms the timeout, which chains the retries.
            confirmProvisionData(AddressEncoder.encode(firstRetryableDevice.device.getMeshAddress()));
        } else {
            // 3. 没有可重试的设备，完成配网
            finishProvisioning();
        }
    }

    /**
     * 完成添加
     */
    private void finishProvisioning() {
        L.i(SIG_MESH_TAG, "-------------step3----ConfirmProvisionData----end--------------");
        // After stop, nothing is finished, reported or registered.
        if (isStopped()) {
            return;
        }

        provisionFinished = true;
        // Every pending runnable on the handler is cleared, including step and confirm timeouts,
        // so none can fire after this point.
        handler.removeCallbacksAndMessages(null);
        // The network update is sent before registration and its result is not awaited.
        updateNetworkParam();

        // resultCount must be set before registerDevice, whose callbacks call onServiceRegister
        // against it; with 3 devices and one unconfirmed, it becomes 2, one failure is reported
        // here, and two registrations follow.
        resultCount = deviceStates.size();
        for (DeviceState state : deviceStates) {
            if (!state.addressSet || !state.confirmed) {
                resultCount--;
                notifyDeviceFailed(state.device.getMacAdress(), "error", "not accept device data or provision data");
            }
        }
        for (DeviceState state : deviceStates) {
            if (state.addressSet && state.confirmed) {
                registerDevice(state.device);
            }
        }

        // With no device reaching registration nothing else would call onServiceRegister; 0 >= 0
        // finishes at once.
        if (resultCount == 0) {
            onServiceRegister();
        }
    }

    //更新网络参数
    private void updateNetworkParam() {
        L.i(SIG_MESH_TAG, "-------------step4----UpdateNetworkParam--------------");
        updateNetParamAction = new UpdateNetParamAction();
        // Sent to 0xFFFF; both outcomes only log.
        updateNetParamAction.execute(currentMac, APP_KEY, messageParser, MeshManager.getInstance().getMeshNode(), new byte[]{(byte) 0xFF, (byte) 0xFF}, new MeshAction.ActionCallback() {
            @Override
            public void onSuccess() {
                L.i(SIG_MESH_TAG, "step4updateNetParamAction onSuccess: ");
            }

            @Override
            public void onFailure(String code, String error) {
                L.d(SIG_MESH_TAG, "step4updateNetParamAction onFailure() called with: code = [" + code + "], error = [" + error + "]");
            }
        });
    }

    /**
     * 终止配网
     */
    public void stopActivation() {
        // Ends the controller; steps that check isStopped stop scheduling further work.
        if (stepController != null) {
            stepController.stop();
        }
    }

    private void addNodeIdToCloud(SigMeshSearchDeviceBean searchDeviceBean, IAddSubDevCallback callback) {
        // Four lowercase hex digits: address 0x12 gives "0012"; values above 0xFFFF would give
        // more digits.
        String nodeId = String.format("%04x", searchDeviceBean.getMeshAddress());

        String mac = MacFormatter.format(searchDeviceBean.getMacAdress());
        int productAttr = searchDeviceBean.getProductIdentifier();
        String devKey = "";
        String productKey = HexFormatter.formatHex(searchDeviceBean.getProductId());
        // Without product id bytes from the address reply no product key can be formed, so
        // registration fails with code 210026.
        if (TextUtils.isEmpty(productKey)) {
            callback.onError("210026", "product is null");
            return;
        }

        // The first two bytes from intToBytes, each as hex, are joined with "." to form the
        // firmware version string.
        byte[] fwVersion = HexFormatter.intToBytes(searchDeviceBean.getVersionIdentifier());
        String fwVersionStr = HexFormatter.formatHex(new byte[]{fwVersion[0]})
                + "." + HexFormatter.formatHex(new byte[]{fwVersion[1]});
        String fwCompany = "07d0";
        String fwModelId = "07d0";
        L.d(SIG_MESH_TAG, String.format("registCustomCodeForFinale: nodeId:%s mac:%s devcieKey:%s productKey:%s productIdentifier:%d   version:%s  company:%s  categoryModel:%s",
                nodeId, mac, devKey, productKey, productAttr, fwVersionStr, fwCompany, fwModelId));

        Map<String, Object> deviceAttribute = new HashMap<>();
        // isFK is true only when the product identifier, taken from the reply's TTL field, is 1.
        deviceAttribute.put("isFK", productAttr == 1);
        deviceAttribute.put("companyId", "07d0");
        deviceAttribute.put("vendorId", "07d0");
        JSONObject jsonObject = new JSONObject(deviceAttribute);
        tuyaBlueMesh.addSubDev(mac, nodeId, productKey, fwVersionStr, devKey, mac, jsonObject.toJSONString(), new IAddSubDevCallback() {
            @Override
            public void onSuccess(DeviceBean devBean) {
                L.d(SIG_MESH_TAG, "addNodeIdToCloud onSuccess devBean:name" + devBean.getName() + "  mac:" + searchDeviceBean.getMacAdress());
                NodeIdFetcher fetcher = new NodeIdFetcher();
                // The new device id is reported through a separate fetcher before the caller
                // learns of the success.
                fetcher.reportDeviceId(devBean.getDevId());

                callback.onSuccess(devBean);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                L.d(SIG_MESH_TAG, "addNodeIdToCloud onError:" + errorCode + "  " + errorMessage);
                // The cloud's error code is passed on as the message, while the code reported is
                // always 210026.
                callback.onError("210026", errorCode);
            }
        });
    }

    /**
     * Left as a no-op; progress is driven by notifications handled in parseNotification.
     */
    @Override
    public void onDeviceStatus(SearchDeviceBean searchDeviceBean, String s) {

    }

    /**
     * Left as a no-op; nothing here depends on discovered GATT services.
     */
    @Override
    public void onServiceDiscovered(List<BleGattService> services) {

    }

    /**
     * 内部类：设备状态跟踪
     */
    public static class DeviceState {
        /**
         * One limit serves both the step 1 resends and the step 3 targeted confirmation retries.
         */
        public final static int MAX_PROVISION_TRIES = 2;
        public SigMeshSearchDeviceBean device;
        public boolean addressSet;
        public boolean confirmed;
        public int index;
        public int provisionTries;

        /**
         * Not set in the constructor, so it starts at Java's default of 0.
         */
        public int step1Tries;

        public DeviceState() {
            confirmed = false;
            addressSet = false;
            index = 0;
            provisionTries = 0;
        }

        /**
         * With the limit of 2, a device can be targeted by at most two confirmation retries after
         * the 0xFFFF request.
         */
        public boolean canRetryProvision() {
            return provisionTries < MAX_PROVISION_TRIES;
        }

        public void recordProvisionTry() {
            provisionTries++;
        }


        /**
         * Each step 1 timeout with this true resends to the same device, giving at most three
         * sends in total.
         */
        public boolean canRetryStep1() {
            return step1Tries < MAX_PROVISION_TRIES;
        }

        public void recordStep1Try() {
            step1Tries++;
        }
    }
}
