/*
 * Reads the palindrome list from the app's raw XML resource with a SAX parser and returns it as
 * Palindrome objects. parsePalindromes opens the stream through getData, feeds it to the inner
 * handler and closes it in a finally block. The handler builds the list as element events arrive.
 * Any parsing failure is rethrown unchecked, so callers get either the parsed list or an
 * exception.
 */
package com.tordanor.palindromes.marathi.xml;

import android.content.Context;

import com.tordanor.palindromes.marathi.R;
import com.tordanor.palindromes.marathi.data.Palindrome;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PalindromesXmlParser {

	private Context context = null;
	private InputStream is = null;
	
	public PalindromesXmlParser(Context context) {
		this.context = context;
	}

	private InputStream getInputStream() {
		return is;
	}
	
	
	/**
	 * Must run before getInputStream, which only returns the field set here.
	 */
	protected void getData() {
		is = context.getResources().openRawResource(R.raw.palindromes);
	}

	public ArrayList<Palindrome> parsePalindromes() {
		getData();
		PalindromesXmlHandler handler = new PalindromesXmlHandler();
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// Namespace awareness makes the parser fill in localName, which every tag check in the
		// handler depends on.
		factory.setNamespaceAware(true);
		SAXParser parser;
		try {
			parser = factory.newSAXParser();
			parser.parse( getInputStream(), handler );
		} catch(Exception e) {
			// Wraps checked parser and IO exceptions, so parsePalindromes needs no throws clause.
			throw new RuntimeException(e);
		} finally {
			try {
				getInputStream().close();
			} catch (IOException e) {
			}
		}
		return handler.getPalindromes();
	}
	
	private class PalindromesXmlHandler extends DefaultHandler {
		
		private ArrayList<Palindrome> palindromes;
		private StringBuilder builder;
		private Palindrome currentPalindrome;
		
		public PalindromesXmlHandler() {
		}

		public ArrayList<Palindrome> getPalindromes() {
			return palindromes;
		}
		
		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			super.characters(ch, start, length);
			// SAX may deliver one text node in several chunks, so text is appended here and only
			// read at the end tag.
			builder.append(ch, start, length);
		}
		
		@Override
		public void endElement(String uri, String localName, String name)
				throws SAXException {
			super.endElement(uri, localName, name);
			// Text that comes before the first Palindrome element is ignored, because no current
			// object exists yet.
			if (this.currentPalindrome != null){
	            if (localName.equalsIgnoreCase("Id")){
	            	currentPalindrome.setId(builder.toString().trim());
	            } else if (localName.equalsIgnoreCase("Text")){
	            	currentPalindrome.setText(builder.toString().trim());
	            } else if (localName.equalsIgnoreCase("Meaning")){
	            	currentPalindrome.setMeaning(builder.toString().trim());
	            } else if (localName.equalsIgnoreCase("Palindrome")){
	                // The same object stays as currentPalindrome until the next Palindrome start
	                // tag replaces it.
	                palindromes.add(currentPalindrome);
	            }  
	            // Clearing after every end tag keeps whitespace between elements out of the next
	            // field.
	            builder.setLength(0);
	        } 
		}
		
		@Override
		public void startDocument() throws SAXException {
			super.startDocument();
			// A fresh list and buffer for each document, so the handler returns only the latest
			// parse.
			palindromes = new ArrayList<Palindrome>();
			builder = new StringBuilder();
		}
		
		@Override
		public void startElement(String uri, String localName, String name,
				Attributes attributes) throws SAXException {
			super.startElement(uri, localName, name, attributes);
			if (localName.equalsIgnoreCase("Palindrome")) {
				this.currentPalindrome = new Palindrome();
				// Drops any text collected before this element starts.
				builder.setLength(0);
			} 
		}
	}

}
