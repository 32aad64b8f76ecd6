/*
 * Provides static helpers for blank or empty string checks, a digits-only check and free-space
 * queries. The external-storage queries first call isSdCardMounted and return 0 when it reports
 * false. Free space is available blocks times block size, divided by 1024 for the KB variants.
 */
package com.ralvivan.support.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StorageUtils {
	//去掉左右空格
    public static boolean isBlank(String str){
        if(str == null) {
            return true;
        }
        str = str.trim();
        if(str.length() == 0 || str.equals("")) {
            return true;
        }
        return false;
    }
    
    /**
     * Gives the same answer as isBlank, in one expression: null or whitespace-only counts as
     * empty.
     */
    public static boolean isEmpty(String source) {
    	return source == null || "".equals(source.trim());
   	}
    
    /**
    * 判断sd卡是否被挂载
    * @return
    */
   public static boolean isSdCardMounted(){
   	boolean b=true;
   	// Any exception while reading the storage state is treated as not mounted.
   	try{
   		if(android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)){
   			b=true;
   		}else{
   			b=false;
   		}
   	}catch(Exception e){
   		e.printStackTrace();
   		return false;
   	}
   	return b;
   }
   
   /**
    * 获取sd卡剩余容量，返回字节数
    * @return
    */
   public static long getSdCardAvailableBytes(){
   		if(isSdCardMounted()){
               StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
               // Casting to long before multiplying keeps the product in range: 1,000,000 blocks
               // of 4096 bytes is 4,096,000,000, above the int maximum.
               return (long) stat.getAvailableBlocks() * stat.getBlockSize();
   		}else{
           	return 0;
           }
   }
   
   /**
    * 判断字符是否全为数字
    * @param str
    * @return
    */
	public static boolean isNumeric(String str){ 
        // The "*" allows zero digits, so an empty string returns true.
        Pattern pattern = Pattern.compile("[0-9]*"); 
        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false; 
        } 
        return true; 
    } 
   
   /**
    * 获取sd卡剩余容量，返回KB的字节数
    * @return
    */
   public static int getSdCardAvailableKb(){
   	int iSpace = 0;
   		if(isSdCardMounted()){
			File sdcardDir = Environment.getExternalStorageDirectory();
		   	StatFs sf = new StatFs(sdcardDir.getPath());
		   	long   blockSize= sf.getBlockSize();
		   	long   availCount= sf.getAvailableBlocks();
		   	// For example, 2,000,000 blocks of 4096 bytes gives 8,000,000 KB.
		   	if(availCount > 0 && blockSize != 0){
			   	iSpace = (int)(availCount*blockSize/1024);
		   	}
   		}
   	return iSpace;
   }
   /**
    * 获取根目录下面剩余容量，返回KB的字节数
    * @return
    */
   public static int getRootAvailableKb(){
   	int iSpace = 0;
   	// Unlike the external-storage methods, this has no mount check.
   	File root = Environment.getRootDirectory();
  	StatFs sf = new StatFs(root.getPath());
  	long   blockSize= sf.getBlockSize();
  	long   availCount= sf.getAvailableBlocks();
  	if(availCount > 0 && blockSize != 0){
	   	iSpace = (int)(availCount*blockSize/1024);
   	}
   	return iSpace;
   }
}
