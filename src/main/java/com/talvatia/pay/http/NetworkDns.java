/*
 * Shared okhttp Dns. Once setNetwork has been given a Network, every lookup resolves through that
 * network; until then, or after null is set, lookups use the system resolver.
 */
package com.talvatia.pay.http;

import android.net.Network;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

/**
 * 在指定网络（wifi）上解析域名
 */
public class NetworkDns implements Dns {
    private static final NetworkDns instance = new NetworkDns();
    private Network network;

    public static NetworkDns getInstance() {
        return instance;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (network == null) {
            return Dns.SYSTEM.lookup(hostname);
        }
        // If the name cannot be resolved, the UnknownHostException goes to okhttp.
        return Arrays.asList(network.getAllByName(hostname));
    }
}
