#!/bin/bash
# The start command: builds the app, then runs it with Robolectric as the host (StartApp),
# against the backend replacement (stubs/backend) on a fresh copy of the sample data.
# Usage: tools/start.sh [--login KEY] [--link URL] [--click ID | --type ID=TEXT | --grant PERMISSION | --qr TEXT | --back]...
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -Dstyle.color=never test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/start.classpath >&2
exec java -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/start.classpath)" net.pridaria.v3.start.StartApp "$@"
