#!/bin/sh
# Builds and tests the plug-in against a local MariaDB, installing and starting it when missing.
set -e
cd "$(dirname "$0")"
if ! command -v mariadbd >/dev/null; then
	apt-get update -qq
	DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server
fi
mysqladmin ping >/dev/null 2>&1 || service mariadb start
mysql -e "CREATE DATABASE IF NOT EXISTS whitelist;
CREATE USER IF NOT EXISTS 'whitelist'@'localhost' IDENTIFIED BY 'whitelist';
GRANT ALL ON whitelist.* TO 'whitelist'@'localhost';"
mvn -B package
