/*
 * Turns the service's textual status replies into Java enums for the friend invitation and
 * registration operations, with each constant carrying a numeric code 0 to 3 in declaration order.
 */
package com.lorvatro.followitmaps.SOAP.ClientService;

public class Enums {

	public enum AddFriendStatus {
		Success(0), InvalidAddress(1), AlreadyExisting(2), Error(3);
		private int code;
		private AddFriendStatus(int code){this.code=code;}
	
		public int getCode(){ return code; }
	
		/**
		 * Matches the exact, case-sensitive constant name: "AlreadyExisting" gives
		 * AlreadyExisting, while "success" gives null. str must be non-null because equals is
		 * called on it.
		 */
		public static AddFriendStatus fromString(String str){
	        return   str.equals("Success")?
	     		Enums.AddFriendStatus.Success   
	     		: str.equals("InvalidAddress")?
	     			Enums.AddFriendStatus.InvalidAddress    
	     		: str.equals("AlreadyExisting")?
	     			Enums.AddFriendStatus.AlreadyExisting    
	     		: str.equals("Error")?
	     			Enums.AddFriendStatus.Error   
	     			:null;
    	}
	}
	public enum RegisterStatus {
		Success(0), InvalidAddress(1), AlreadyExisting(2), Error(3);
		private int code;
		private RegisterStatus(int code){this.code=code;}
	
		public int getCode(){ return code; }
	
		/**
		 * Same exact-name lookup as AddFriendStatus.fromString, returning null for any
		 * unrecognized text.
		 */
		public static RegisterStatus fromString(String str){
	        return   str.equals("Success")?
	     		Enums.RegisterStatus.Success   
	     		: str.equals("InvalidAddress")?
	     			Enums.RegisterStatus.InvalidAddress    
	     		: str.equals("AlreadyExisting")?
	     			Enums.RegisterStatus.AlreadyExisting    
	     		: str.equals("Error")?
	     			Enums.RegisterStatus.Error   
	     			:null;
    	}
	}
}
