/*
 * Builds TLS client objects that trust one X.509 certificate read from a bundled asset file.
 * getSSLContext returns an SSLContext whose trust managers are initialised from a key store
 * holding that single certificate. getSSLSocketFactory puts the same kind of key store into this
 * Apache HttpClient SSLSocketFactory subclass and sets browser-compatible hostname checking. Both
 * methods repeat the same loading steps and return null on any exception instead of throwing.
 */
package com.melravel.melravel.util;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class CustomerSocketFactory extends SSLSocketFactory {



	public CustomerSocketFactory(KeyStore keyStore, String algorithm, KeyStore trustStore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
		super(keyStore, algorithm, trustStore);
	}

	public CustomerSocketFactory( KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
		super( truststore);
	}


	public static SSLContext getSSLContext(Context context) {
		SSLContext ctx;
		try {
			CertificateFactory cf = CertificateFactory.getInstance("X.509");	
			InputStream ins = context.getAssets().open("api.melravel.com.cer");
			Certificate ca  =null;
			try {
			    // The stream is closed in finally, so an unreadable certificate still releases the
			    // asset stream before the outer catch returns null.
			    ca = cf.generateCertificate(ins);
			    Log.i("xym", ca.getPublicKey().toString());
			} finally {
			    ins.close();
			}
			// Create a KeyStore containing our trusted CAs  
			String keyStoreType = KeyStore.getDefaultType();  
			KeyStore trust = KeyStore.getInstance(keyStoreType);
			// Loading with a null stream creates an empty key store; this must run before
			// setCertificateEntry, which fails on an uninitialised store.
			trust.load(null,null);
			
			trust.setCertificateEntry("trust", ca);
			// Create a TrustManager that trusts the CAs in our KeyStore  
			String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
			tmf.init(trust);
			// Create an SSLContext that uses our TrustManager
			ctx = SSLContext.getInstance("TLS");  
			// With a null key manager array, no client certificate is offered, and the server is
			// checked against the one trusted certificate.
			ctx.init(null, tmf.getTrustManagers(), new SecureRandom());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return ctx;
	}
	

	public static SSLSocketFactory getSSLSocketFactory(Context context) {		
		SSLSocketFactory socketFactory;
		try {
			CertificateFactory cf = CertificateFactory.getInstance("X.509");	
			InputStream ins = context.getAssets().open("api.melravel.com.cer");
			Certificate ca  =null;
			try {
			    ca = cf.generateCertificate(ins);
			    Log.i("xym", ca.getPublicKey().toString());
			} finally {
			    ins.close();
			}
			String keyStoreType = KeyStore.getDefaultType();  
			KeyStore trust = KeyStore.getInstance(keyStoreType);
			trust.load(null,null);
			trust.setCertificateEntry("trust", ca);
			socketFactory = new CustomerSocketFactory(trust);
			socketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return socketFactory;
	}
}
