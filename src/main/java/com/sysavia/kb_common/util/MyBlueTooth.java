/*
 * Starts voice recognition on a connected Bluetooth headset. initBlueToothHeadset stores the
 * context, looks up the adapter and registers a receiver; when a headset connection event reports
 * connected and no proxy is held, the receiver asks the adapter for the HEADSET profile proxy. The
 * service listener then stores the proxy, picks a connected device and calls start(), which asks
 * the headset to begin voice recognition on it. A disconnect event closes the proxy and clears
 * both the proxy and the device, so start() and stop() do nothing until the next connection.
 */
package com.sysavia.kb_common.util;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.util.List;

public class MyBlueTooth {
    /**
     * Null until initBlueToothHeadset runs; the receiver checks it before requesting or closing a
     * proxy.
     */
    private BluetoothAdapter mBluetoothAdapter = null;
    /**
     * Set only by the service listener and cleared on disconnect; while it is non-null the
     * receiver requests no new proxy.
     */
    private BluetoothHeadset bluetoothHeadset;
    /**
     * The device that start() and stop() act on; both require it and the proxy to be non-null.
     */
    private BluetoothDevice btDevice;
    private Context mContext;

    private void registerBluetoothReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        // Without a context from initBlueToothHeadset nothing is registered, so no connection
        // events ever arrive.
        if (mContext != null) {
            mContext.registerReceiver(mBluetoothReceiver, filter);
        }
    }

    /**
     * Must run first: it is the only place the context and adapter are set, and it registers for
     * headset connection, SCO audio and wired headset plug broadcasts.
     */
    public void initBlueToothHeadset(Context context) {
        mContext = context;
        mBluetoothAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        registerBluetoothReceiver();
    }

    /**
     * Receives the HEADSET proxy asynchronously after getProfileProxy; the proxy it stores is the
     * one the receiver later closes on disconnect.
     */
    @SuppressLint("MissingPermission")
    BluetoothProfile.ServiceListener blueHeadsetListener =
            new BluetoothProfile.ServiceListener() {
                @Override
                public void onServiceConnected(int profile, BluetoothProfile proxy) {
                    if (profile == BluetoothProfile.HEADSET) {
                        bluetoothHeadset = (BluetoothHeadset) proxy;
                    }
                    if (bluetoothHeadset != null) {
                        List<BluetoothDevice> deviceList = bluetoothHeadset.getConnectedDevices();
                        System.out.println("蓝牙已连接...数量" + deviceList.size());
                        // Each iteration overwrites btDevice, so with several connected devices
                        // the last one in the list is used; with an empty list btDevice is left
                        // unchanged.
                        for (int i = 0; i < deviceList.size(); i++) {
                            System.out.println("名称： " + deviceList.get(i).getName());
                            btDevice = deviceList.get(i);
                        }
                        start();
                    }

                }

                @Override
                public void onServiceDisconnected(int profile) {
                    // Dropping the reference lets the next connected event request a new proxy.
                    if (profile == BluetoothProfile.HEADSET) {
                        bluetoothHeadset = null;
                    }
                }
            };


    private BroadcastReceiver mBluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED:
                    int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
                    break;
                case Intent.ACTION_HEADSET_PLUG:
                    int headsetState;
                    if (intent.hasExtra("state")) {
                        headsetState = intent.getIntExtra("state", 0);
                    }
                    break;
                case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED:
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // A missing state extra defaults to disconnected, which takes the cleanup
                    // branch.
                    switch (intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED)) {
                        case BluetoothProfile.STATE_CONNECTED:
                            // A proxy is requested only while the adapter is on and none is held,
                            // so repeated connected events do not stack requests.
                            if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
                                if (bluetoothHeadset == null) {
                                    mBluetoothAdapter.getProfileProxy(mContext, blueHeadsetListener, BluetoothProfile.HEADSET);
                                }
                            }
                            break;
                        case BluetoothProfile.STATE_DISCONNECTED:
                            // Closes the held proxy and clears it along with the device.
                            if (mBluetoothAdapter != null && bluetoothHeadset != null) {
                                mBluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, bluetoothHeadset);
                                bluetoothHeadset = null;
                                btDevice = null;
                            }
                            break;
                        default:
                    }
                    break;
            }

        }
    };

    /**
     * Does nothing unless both a proxy and a device are held; the service listener calls it as
     * soon as the proxy arrives.
     */
    @SuppressLint("MissingPermission")
    public void start() {
        if (btDevice != null && bluetoothHeadset != null) {
            bluetoothHeadset.startVoiceRecognition(btDevice);
        }
    }

    /**
     * Ends voice recognition on the same device start() used, under the same two conditions.
     */
    @SuppressLint("MissingPermission")
    public void stop() {
        if (btDevice != null && bluetoothHeadset != null) {
            System.out.println(btDevice.getName() + " 蓝牙停止录入语音...");
            bluetoothHeadset.stopVoiceRecognition(btDevice);
        }
    }

}
