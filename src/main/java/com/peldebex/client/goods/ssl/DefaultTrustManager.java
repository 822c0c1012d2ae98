/*
 * X509 trust manager that hands every client check, server check and accepted-issuer query to the
 * platform's default trust manager. TLS sockets built on it therefore validate chains against the
 * system trust store.
 */
package com.peldebex.client.goods.ssl;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class DefaultTrustManager implements X509TrustManager {
	final TlsSocketFactory factory;
	// the platform's default trust manager, which does the certificate checks
	private final X509TrustManager defaultManager;

	DefaultTrustManager(TlsSocketFactory factory)
			throws NoSuchAlgorithmException, KeyStoreException {
		this.factory = factory;
		TrustManagerFactory managerFactory = TrustManagerFactory
				.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null KeyStore makes the factory load the system's default trusted certificates.
		managerFactory.init((KeyStore) null);
		// The first manager of the default algorithm is taken as the X509 one; the cast throws if
		// it is of another type.
		defaultManager = (X509TrustManager) managerFactory.getTrustManagers()[0];
	}

	@Override
	public final void checkClientTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		defaultManager.checkClientTrusted(chain, authType);
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		defaultManager.checkServerTrusted(chain, authType);
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		return defaultManager.getAcceptedIssuers();
	}
}
