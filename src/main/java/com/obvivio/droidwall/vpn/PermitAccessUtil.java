/*
 * Maps a local TCP port to the package that owns it. isPermitAccess gets the owning uid from
 * getUid(port), which scans the kernel's IPv4 and then IPv6 socket tables, and resolves that uid
 * through the PackageManager to its first package name. A port of 0 or below, or a uid with no
 * packages, gives null.
 */
package com.obvivio.droidwall.vpn;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * 网络访问权限工具
 */
public class PermitAccessUtil {

	/**
	 * 判断是否允许访问网络（连接上VPN状态下时）
	 * @param port      连接VPN时的标识端口号
	 * @return 占用该端口的应用包名，找不到时为 null
	 */
	public static String isPermitAccess(Context pContext, int port) {
		
		if(port > 0) {
			int uid = getUid(port);
			PackageManager pm = pContext.getPackageManager();  
		    String[] pkgs = pm.getPackagesForUid(uid);
		    
		    Log.d("PermitAccessUtil", "isPermitAccess......" + ((pkgs == null || pkgs.length <= 0) ? "" : pkgs[0]));
		    
		    if(pkgs != null && pkgs.length > 0) {
		    	return pkgs[0];
		    }
		}
		
	    return null;  
	}
	
	/**
	 * 根据端口获取拥有相应端口的UID（即应用包）
	 */
	private static int getUid(int port) {
		String [] files = {"/proc/net/tcp", "/proc/net/tcp6"};

		int uid = 0;
	    // A uid of 0 or -1 from the IPv4 table doesn't stop the loop, so the IPv6 result replaces
	    // it. If neither file matches, the result is -1.
	    for (String file : files) {
			uid = getUid(file, port);
			
			if(uid > 0) {
				break;
			}
		}
	    
	    return uid;
	}
	
	private static int getUid(String file, int expectPort){
        /*
          * Local address rem_address uid
          * 37: 020010AC:ED3A 057100CB:01BB 01 00000000:00000000 00:00000000 00000000 10139 0 348339938 2 211e4cd6cd91bff2 25 3 18 10 -1
          *
          */
        final int offset_port = 1;
        // These are field indexes after splitting on whitespace: in the sample row, arr[1] is
        // 020010AC:ED3A and arr[7] is the uid 10139.
        final int offset_uid = 7;

        BufferedReader br = null;
        
        try {
            br = new BufferedReader(new FileReader(file));
            String line;
            
            while ((line = br.readLine()) != null) {
                String[] arr = line.trim().split("\\s+");
                
                if (arr == null || arr.length <= offset_uid)
                    continue;

                if (arr[offset_port].split(":").length != 2)
                    continue;

                // address is parsed only as a format check; the result is unused
                Long.parseLong(arr[offset_port].split(":")[0].substring(arr[offset_port].split(":")[0].length() - 8), 16);
                
                // The port is the hex part after the colon, so ED3A parses to 60730.
                if (Integer.parseInt(arr[offset_port].split(":")[1], 16) != expectPort) {
                    continue;
                }
                int uid = Integer.parseInt(arr[offset_uid]);
                if (uid >= 0) {
                    return uid;
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        
        return -1;
    }
}
