/*
 * Lists the kinds of token a reader can report, from array and object brackets to names, scalar
 * values and the end of input.
 */
package unnamed;

public enum TokenType {  
  BEGIN_ARRAY,  
  END_ARRAY,  
  BEGIN_OBJECT,  
  END_OBJECT,  
  NAME,  
  STRING,  
  NUMBER,  
  BOOLEAN,  
  NULL,  
  END_DOCUMENT  
}
