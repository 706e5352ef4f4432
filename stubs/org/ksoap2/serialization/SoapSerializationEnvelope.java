// Replaces the ksoap2 library's SoapSerializationEnvelope: writes the outgoing SOAP envelope and reads the answer's
// body into bodyIn (called members only, plus toXml/parse for the transport).
package org.ksoap2.serialization;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope {

	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	/** Kept as given (100 = SOAP 1.0); the envelope is written in the SOAP 1.1 namespace. */
	public int version;
	/** When set, the properties are written in the call's namespace. */
	public boolean dotNet;
	public SoapObject bodyIn;
	SoapObject bodyOut;

	public SoapSerializationEnvelope(int version) {
		this.version = version;
	}

	public void setOutputSoapObject(SoapObject soapObject) {
		bodyOut = soapObject;
	}

	/** First property of the answer, or null. */
	public Object getResponse() {
		return bodyIn != null && bodyIn.getPropertyCount() > 0 ? bodyIn.values.get(0) : null;
	}

	/** The request envelope holding bodyOut. */
	public String toXml() {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><v:Envelope xmlns:v=\"")
				.append(ENV).append("\"><v:Body><n0:").append(bodyOut.name).append(" xmlns:n0=\"")
				.append(escape(bodyOut.namespace)).append("\">");
		String p = dotNet ? "n0:" : "";
		for (int i = 0; i < bodyOut.names.size(); i++) {
			sb.append('<').append(p).append(bodyOut.names.get(i)).append('>')
					.append(escape(String.valueOf(bodyOut.values.get(i))))
					.append("</").append(p).append(bodyOut.names.get(i)).append('>');
		}
		return sb.append("</n0:").append(bodyOut.name).append("></v:Body></v:Envelope>").toString();
	}

	/** Reads an answer envelope: the body's first element becomes bodyIn, its child elements' text its properties. */
	public void parse(InputStream in) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		Node body = f.newDocumentBuilder().parse(in).getElementsByTagNameNS(ENV, "Body").item(0);
		Element e = next(body.getFirstChild());
		bodyIn = new SoapObject(e.getNamespaceURI(), e.getLocalName());
		for (Element c = next(e.getFirstChild()); c != null; c = next(c.getNextSibling())) {
			bodyIn.addProperty(c.getLocalName(), c.getTextContent());
		}
	}

	private static Element next(Node n) {
		while (n != null && n.getNodeType() != Node.ELEMENT_NODE) {
			n = n.getNextSibling();
		}
		return (Element) n;
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
