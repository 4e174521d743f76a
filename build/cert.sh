#!/usr/bin/env bash
# Makes what the app's JVM needs to reach the stand-ins in stubs/: a hosts file that points the
# server names at a loopback address (127.0.0.1 for the default build folder, another one for any
# other folder, so that two builds can run side by side), the stand-in's TLS certificate for those
# names, and a trust store with it. Usage: cert.sh <project dir> <build dir>
set -euo pipefail
base=$1; out=$2; d=$out/stubs
mkdir -p "$d"
address=127.0.0.1
if [ "$(readlink -f "$out")" != "$(readlink -f "$base/target")" ]; then
    h=$(printf '%s' "$(readlink -f "$out")" | cksum | cut -d' ' -f1)
    address=127.$((h % 250 + 1)).$((h / 250 % 250 + 1)).1
fi
printf '%s backend.example upload.example service.example relay.example\n127.0.0.1 localhost\n' "$address" > "$d/hosts"
[ -f "$d/truststore.p12" ] && exit 0
rm -f "$d/server.p12"
keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname CN=backend.example \
    -ext SAN=dns:backend.example,dns:upload.example,dns:service.example,dns:relay.example,dns:localhost,ip:127.0.0.1 \
    -storetype PKCS12 -keystore "$d/server.p12" -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias server -keystore "$d/server.p12" -storepass changeit -file "$d/server.crt"
keytool -J-Dkeystore.pkcs12.certProtectionAlgorithm=NONE -J-Dkeystore.pkcs12.macAlgorithm=NONE \
    -importcert -noprompt -alias server -file "$d/server.crt" -storetype PKCS12 -keystore "$d/truststore.p12" -storepass changeit
