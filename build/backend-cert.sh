#!/usr/bin/env bash
# Run by the build (generate-test-resources): makes the backend stand-in's self-signed certificate,
# named for every host in stubs/hosts, in target/backend/server.p12, and a trust store holding it,
# target/backend/trust.p12, which the tests and the start command trust (-Djavax.net.ssl.trustStore).
# Each test JVM that surefire forks gets its own loopback address, 127.0.0.<fork number>, and a copy
# of stubs/hosts pointing there, target/backend/hosts-<fork number>.
set -euo pipefail
cd "$(dirname "$0")/.."
dir=target/backend
[ -f "$dir/trust.p12" ] && [ "$dir/trust.p12" -nt stubs/hosts ] && exit 0
rm -rf "$dir"; mkdir -p "$dir"
for n in 1 2 3 4; do
  sed "s/^127\.0\.0\.1 /127.0.0.$n /" stubs/hosts > "$dir/hosts-$n"
done
san=$(awk '!/^#/ && NF>1 {print "dns:" $2}' stubs/hosts | paste -sd, -),ip:127.0.0.1
keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname CN=backend \
  -ext "SAN=$san" -keystore "$dir/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
keytool -exportcert -alias backend -keystore "$dir/server.p12" -storepass changeit -file "$dir/backend.crt" >/dev/null 2>&1
keytool -importcert -noprompt -alias backend -file "$dir/backend.crt" -keystore "$dir/trust.p12" \
  -storetype PKCS12 -storepass changeit >/dev/null 2>&1
