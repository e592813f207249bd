#!/bin/bash
# The start command (README): builds the app, then runs it under Robolectric with its Dart side
# played from standard input by com.zentadex.erp.start.DartConsole. Its arguments are Java options
# for the run, such as the settings of the stand-ins (-Dbaidu.location=...).
set -euo pipefail
cd "$(dirname "$0")/../.."
mvn -B -q -DskipTests test-compile dependency:build-classpath \
    -Dmdep.includeScope=test -Dmdep.outputFile=target/start.classpath </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED "$@" \
    -cp "target/test-classes:target/classes:$(cat target/start.classpath)" \
    com.zentadex.erp.start.DartConsole
