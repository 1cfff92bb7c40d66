console.log("game v1");
