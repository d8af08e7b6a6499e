/*
 * Defines the credential roles with numeric codes and converts between a space-separated list of
 * role names and a set of roles.
 */
package com.lorvatro.followitmaps.SOAP.AuthenticationService;

import java.util.EnumSet;
import java.util.Set;

public class Enums {
	public enum CredentialsType
	{
		None(0),
		Supervisor(1),
		CustomerAdministrator(2),
		CustomerUser(3),
		Operator(4),
		CustomerObserver(5),
		Customers(6),
		Any(7);

		private int code;

	    /**
	     * Each code equals the constant's position in the declaration, from None at 0 to Any at 7.
	     */
	    CredentialsType(int code) {
	        this.code = code;
	    }

	    public int getCode() { return code; }
	    
	    public static CredentialsType fromString(String value) {
	    	// Matches the exact, case-sensitive constant name; unknown text gives null, and a null
	    	// value throws NullPointerException.
	    	return (value.equals("None")?None:
	    		(value.equals("Supervisor")?Supervisor:
	    			(value.equals("CustomerAdministrator")?CustomerAdministrator:
	    				(value.equals("CustomerUser")?CustomerUser:
	    					(value.equals("Operator")?Operator:
	    						(value.equals("CustomerObserver")?CustomerObserver:
	    							(value.equals("Customers")?Customers:
	    								(value.equals("Any")?Any: null)
	    							)
	    						)
	    					)
	    				)
	    			)
	    		)
	    	);
	    }

	    public static EnumSet<Enums.CredentialsType> getStatusFlags (String strValue){    
	        // Splitting on runs of whitespace turns "Supervisor  Operator" into two tokens. None
	        // is dropped, so "None" alone gives an empty set.
	        String[] values = strValue.split("\\s+");
	        EnumSet<Enums.CredentialsType> statusFlags = EnumSet.noneOf(Enums.CredentialsType.class);
	        for (String val : values) {
	        	Enums.CredentialsType enumValue  = fromString(val);
	        	// unknown or empty tokens map to null and are skipped
	        	if (enumValue != null && !enumValue.equals(None))
	        		statusFlags.add(enumValue);
	        }
	        return statusFlags;
	    } 

	    public static String getFlagValue(Set<CredentialsType> flags) {
	    	String value ="";
	    	for (Enums.CredentialsType val : flags) {
	    		// Every name is followed by a space, so an EnumSet of Supervisor and Operator
	    		// gives "Supervisor Operator " with a trailing space. getStatusFlags reads that
	    		// back unchanged because split drops trailing empty tokens.
	    		value += val.toString() + " ";
	        }
	    	// An empty set leaves value empty; when Helper.isEmpty reports that, the result is
	    	// "None".
	    	if (Helper.isEmpty(value)) 
	    		value =  None.toString();
	    	return value;
	    }
	}
}
