package com.selrotec.cnggpa.view.activity.broadcast;

/**
 * Listener for network changes; what the netType value means is up to the caller.
 */
public interface INetEvent {
	void onNetChange(int netType);
}
