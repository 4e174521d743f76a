#!/usr/bin/env bash
# Makes the TLS certificate of the backend stand-in (stubs/) for the names the app calls, and a
# trust store with it for the app's JVM. Usage: cert.sh <out dir>
set -euo pipefail
d=$1
[ -f "$d/truststore.p12" ] && exit 0
mkdir -p "$d"; rm -f "$d/server.p12"
keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname CN=backend.example \
    -ext SAN=dns:backend.example,dns:upload.example,dns:service.example,dns:relay.example,dns:localhost,ip:127.0.0.1 \
    -storetype PKCS12 -keystore "$d/server.p12" -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias server -keystore "$d/server.p12" -storepass changeit -file "$d/server.crt"
keytool -J-Dkeystore.pkcs12.certProtectionAlgorithm=NONE -J-Dkeystore.pkcs12.macAlgorithm=NONE \
    -importcert -noprompt -alias server -file "$d/server.crt" -storetype PKCS12 -keystore "$d/truststore.p12" -storepass changeit
