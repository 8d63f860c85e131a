#!/usr/bin/env python3
"""Adds to excluded-sources.txt every source file that fails to compile, until the build compiles.

Usage: python3 tools/converge.py [max_rounds]
Each round runs `mvn -q compile`, reads the Kotlin and javac errors and excludes the files they name.
"""
import re
import subprocess
import sys

LIST = "excluded-sources.txt"
ERR = re.compile(r"(?:file://)?/[^ ]*?/target/included-sources/([^:\s]+\.(?:kt|java))[:\[]")


def main():
    rounds = int(sys.argv[1]) if len(sys.argv) > 1 else 30
    for n in range(rounds):
        out = subprocess.run(["mvn", "-q", "-o", "compile"], capture_output=True, text=True).stdout
        bad = sorted({m.group(1) for line in out.splitlines() if "ERROR" in line or line.startswith("e:")
                      for m in [ERR.search(line)] if m})
        with open(LIST, encoding="utf-8") as f:
            listed = [l.rstrip("\n") for l in f if l.strip()]
        print("round %d: %d files fail" % (n, len(bad)), flush=True)
        if not bad:
            if "BUILD FAILURE" in out or "[ERROR]" in out:
                print(out[-3000:])
            return
        with open(LIST, "w", encoding="utf-8") as f:
            f.write("\n".join(sorted(set(listed) | set(bad))) + "\n")


if __name__ == "__main__":
    main()
