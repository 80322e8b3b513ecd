/*
 * Repeats its buffered body up to maxNumRows times and flushes each pass to the enclosing writer.
 * doStartTag resets the counter, so a reused instance starts from zero.
 */
package jfactory.igu.jsp;

import javax.servlet.jsp.tagext.BodyContent;

import jfactory.util.JFactoryException;

public class JSPRepeatedTag extends JSPBodyVisualElementTag {
	private int maxNumRows = 0;
	private int rowNumber = 0;

    public int doStartTag()
    {
    	this.rowNumber = 0;
    	return EVAL_BODY_BUFFERED;        			
    }

    public int doAfterBody()
    {
	try {              
	    this.rowNumber++;
	    BodyContent bc = getBodyContent();
            bc.writeOut(getPreviousOut());    		
            // Clearing the buffer stops the next pass from writing earlier output again.
            bc.clearBody();
	    // With maxNumRows 3, passes 1 and 2 return EVAL_BODY_BUFFERED and pass 3 returns
	    // SKIP_BODY. Zero or a negative value still gives one pass, because the body runs before
	    // the first check.
	    if( this.rowNumber < this.maxNumRows ) {
	    		return EVAL_BODY_BUFFERED;
	    }
	    else
	    return SKIP_BODY;
    } 
	    catch (Exception ex) 
    {
	    throw new JFactoryException("Excepción creando el objeto JSPRepeated: " + JFactoryException.getStackTrace(ex));
    }
    }

    public void setMaxNumRows(int maxNumRows)
    {
		this.maxNumRows = maxNumRows;    	    	
    }
}
