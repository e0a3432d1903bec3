/*
 * Reads two identifiers of the local machine. The first is the host name from the local address
 * lookup. The second is the MAC address of the first network interface that reports a non-empty
 * hardware address, written as uppercase hex pairs joined by hyphens.
 */
package org.apache.commons;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 本机标识：授权列表与之比对的服务器主机名和网卡 MAC 地址，均从本机读取.
 */
public class aaaaaa {

	/**
	 * 服务器主机名.
	 */
	public static String getssssserver() throws Exception {
		return InetAddress.getLocalHost().getHostName();
	}

	/**
	 * 第一块有硬件地址的网卡的 MAC 地址，大写十六进制、以 - 连接（如 02-FC-00-00-00-01）；没有时返回 null.
	 */
	public static String getssss() throws Exception {
		// Interfaces with a null or empty hardware address are skipped, so which MAC is returned
		// depends on the enumeration order.
		Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
		while (interfaces.hasMoreElements()) {
			byte[] mac = interfaces.nextElement().getHardwareAddress();
			if (mac != null && mac.length > 0) {
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < mac.length; i++) {
					// %02X keeps the leading zero (byte 0x0A gives 0A), and a negative byte such
					// as (byte) 0xFC prints as FC, not as a sign-extended value.
					sb.append(i == 0 ? "" : "-").append(String.format("%02X", mac[i]));
				}
				return sb.toString();
			}
		}
		return null;
	}
}
